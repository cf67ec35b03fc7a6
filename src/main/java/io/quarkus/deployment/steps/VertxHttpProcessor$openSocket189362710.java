package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket189362710 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$openSocket189362710() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // deploy has no throws clause, so it cannot pass on the checked IOException that deploy_0
        // declares and rethrows it wrapped in RuntimeException with the original as cause.
        try {
            deploy_0(context, $quarkus$createArray());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxies) throws java.io.IOException {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        io.quarkus.runtime.RuntimeValue rvalue1 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue rvalue2 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder_INSTANCE = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, rvalue1, rvalue2);
        java.util.ArrayList websocketSubProtocols = new java.util.ArrayList();
        java.util.function.Supplier proxykey60 = (java.util.function.Supplier) context.getValue("proxykey60");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode LAUNCH_MODE = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // Of the two start flags, only startSocket is true.
        boolean startVirtual = false;
        boolean startSocket = true;
        java.util.function.Supplier proxykey36 = (java.util.function.Supplier) context.getValue("proxykey36");
        // This is not an auxiliary application, and web sockets are disabled unless the Vert.x
        // property for them is set.
        boolean auxiliaryApplication = false;
        boolean disableWebSockets = true;
        // The boolean arguments are plain literals of one type, so their position against
        // startServer's parameters is the only thing that ties each one to its meaning.
        recorder_INSTANCE.startServer(proxykey60, shutdownContext, LAUNCH_MODE, startVirtual, startSocket, proxykey36, websocketSubProtocols, auxiliaryApplication, disableWebSockets);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
