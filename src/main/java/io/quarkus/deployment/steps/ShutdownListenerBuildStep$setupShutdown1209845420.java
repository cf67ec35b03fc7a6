/*
 * Collects shutdown listeners into one list and passes it to a shutdown recorder built from the
 * shutdown config. Two of the three entries come from the startup context. One is the logging
 * listener that LoggingResourceProcessor$setupLoggingRuntimeInit stores under proxykey73, so this
 * task depends on that one having run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that registers shutdown listeners in order: readiness first, then logging, then
 * the graceful shutdown filter from proxykey109.
 */
public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    public ShutdownListenerBuildStep$setupShutdown1209845420() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.runtime.shutdown.ShutdownRecorder shutdownRecorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(
                shutdownConfig);
        // The capacity of 3 matches the three add calls below.
        java.util.ArrayList listeners = new java.util.ArrayList(
                3);
        // This is the only listener created here rather than taken from the startup context.
        io.quarkus.smallrye.health.runtime.ShutdownReadinessListener readinessListener = new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        listeners
                .add(readinessListener);
        java.lang.Object loggingListener = startupContext.getValue("proxykey73");
        listeners
                .add(loggingListener);
        java.lang.Object gracefulShutdownListener = startupContext.getValue("proxykey109");
        listeners
                .add(gracefulShutdownListener);
        // It is called after all three adds, so the recorder gets the complete list.
        shutdownRecorder.setListeners(listeners);
    }
}
