package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    public VertxProcessor$build609260703() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxies) {
        io.quarkus.vertx.runtime.VertxRecorder recorder_INSTANCE = new io.quarkus.vertx.runtime.VertxRecorder();
        java.util.HashMap configCustomizers = new java.util.HashMap();
        java.util.HashMap objectCodecDefinitions = new java.util.HashMap();
        java.util.function.Supplier proxykey60 = (java.util.function.Supplier) context.getValue("proxykey60");
        io.quarkus.runtime.LaunchMode LAUNCH_MODE = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder_INSTANCE.configureVertx(proxykey60, configCustomizers, LAUNCH_MODE, shutdownContext, objectCodecDefinitions);
        // The same key is read a second time for forceStart, so configureVertx has already run on
        // the supplier before it is started.
        java.util.function.Supplier vertxSupplierForStart = (java.util.function.Supplier) context.getValue("proxykey60");
        Object proxykey86 = recorder_INSTANCE.forceStart(vertxSupplierForStart);
        context.putValue("proxykey86", proxykey86);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
