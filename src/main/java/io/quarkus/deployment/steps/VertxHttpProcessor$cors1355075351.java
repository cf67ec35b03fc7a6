/*
 * Constructs a CORSRecorder around the run-time HTTP configuration, asks it for the CORS handler
 * and stores that handler under proxykey43 in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that creates the CORS handler and publishes it as proxykey43 for the router filters.
 */
public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    public VertxHttpProcessor$cors1355075351() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        // Config.HttpConfiguration_2 stays null until Config.readConfig assigns it, so this task
        // must follow the run-time config setup in doStart.
        io.quarkus.vertx.http.runtime.cors.CORSRecorder corsRecorder = new io.quarkus.vertx.http.runtime.cors.CORSRecorder(
                io.quarkus.runtime.generated.Config.HttpConfiguration_2);
        java.lang.Object corsHandler = corsRecorder.corsHandler();
        startupContext.putValue("proxykey43", corsHandler);
    }
}
