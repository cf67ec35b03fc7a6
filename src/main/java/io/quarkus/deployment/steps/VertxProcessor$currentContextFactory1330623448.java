/*
 * Obtains the current context factory from a new VertxRecorder and stores it under proxykey25 in
 * the shared StartupContext. It is the first task ApplicationImpl deploys during class
 * initialisation.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the Vert.x current context factory as proxykey25 for the Arc container.
 */
public class VertxProcessor$currentContextFactory1330623448 implements StartupTask {

    public VertxProcessor$currentContextFactory1330623448() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // The call takes no arguments and reads no config root, so it needs no output from any
        // earlier task.
        java.lang.Object contextFactory = vertxRecorder.currentContextFactory();
        startupContext.putValue("proxykey25", contextFactory);
    }
}
