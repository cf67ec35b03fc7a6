/*
 * Builds the core Vert.x setup at startup and publishes it in the shared StartupContext for later
 * steps. deploy names the step and calls deploy_0, which passes the Vert.x configuration, NORMAL
 * launch mode, the shutdown context, an empty customizer list and the executor stored under
 * "proxykey55" to VertxCoreRecorder.configureVertx. The result is stored under "proxykey60", and
 * the other steps read it back and cast it to Supplier, so this step must run before them.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build1776260624 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$build1776260624() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxies) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder_INSTANCE = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = io.quarkus.runtime.generated.Config.VertxConfiguration;
        java.util.ArrayList customizers = new java.util.ArrayList();
        io.quarkus.runtime.LaunchMode LAUNCH_MODE = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        java.util.concurrent.ExecutorService mainExecutor = (java.util.concurrent.ExecutorService) context.getValue("proxykey55");
        // The customizer list is empty, so configureVertx gets no extra customizers, and the
        // executor must already be in the context under "proxykey55".
        Object proxykey60 = recorder_INSTANCE.configureVertx(vertxConfiguration, LAUNCH_MODE, shutdownContext, customizers, mainExecutor);
        context.putValue("proxykey60", proxykey60);
        Object proxykey61 = recorder_INSTANCE.mainSupplier();
        context.putValue("proxykey61", proxykey61);
        Object proxykey62 = recorder_INSTANCE.bossSupplier();
        context.putValue("proxykey62", proxykey62);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
