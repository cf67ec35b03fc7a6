/*
 * Asks a new VertxCoreRecorder for its execution context handler and stores the returned object in
 * the shared StartupContext under proxykey50, where later run-time tasks can fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that creates the Vert.x execution context handler and publishes it as proxykey50.
 */
public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers784870001() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // No config root is passed, unlike the event loop count task; doStart deploys this task
        // right after the thread factory task.
        java.lang.Object contextHandler = vertxCoreRecorder.executionContextHandler();
        startupContext.putValue("proxykey50", contextHandler);
    }
}
