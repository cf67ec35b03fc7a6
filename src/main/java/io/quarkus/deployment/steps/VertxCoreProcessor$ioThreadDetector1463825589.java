/*
 * Obtains the IO thread detector from a new VertxCoreRecorder and stores it under proxykey27 in
 * the shared StartupContext. It computes nothing else.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the Vert.x IO thread detector as proxykey27 for blocking operation control.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    public VertxCoreProcessor$ioThreadDetector1463825589() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        java.lang.Object detector = vertxCoreRecorder.detector();
        // BlockingOperationControlBuildStep$blockingOP558072755 reads this key, so ApplicationImpl
        // must keep this task ahead of that one in its static list.
        startupContext.putValue("proxykey27", detector);
    }
}
