/*
 * Computes the event loop count from the run-time Vert.x configuration through
 * VertxCoreRecorder.calculateEventLoopThreads. It stores the returned object under proxykey36 in
 * the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the event loop count supplier as proxykey36 for the HTTP server.
 */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // Config.VertxConfiguration is assigned only by Config.readConfig, so this task depends on
        // the run-time config having been read first, which doStart's ordering provides.
        java.lang.Object eventLoopCount = vertxCoreRecorder
                .calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration);
        startupContext.putValue("proxykey36", eventLoopCount);
    }
}
