/*
 * Asks a new JacksonSupportRecorder for a JacksonSupport supplier and stores the returned object
 * in the shared StartupContext under proxykey77. Tasks deployed later on the same context can
 * fetch it from there with getValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the JacksonSupport supplier as proxykey77 for the static synthetic beans.
 */
public class JacksonProcessor$jacksonSupport1959914842 implements StartupTask {

    public JacksonProcessor$jacksonSupport1959914842() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.jackson.runtime.JacksonSupportRecorder jacksonSupportRecorder = new io.quarkus.jackson.runtime.JacksonSupportRecorder();
        // An empty Optional, not null, tells the recorder that no property naming strategy is
        // given.
        java.util.Optional propertyNamingStrategy = java.util.Optional.empty();
        java.lang.Object jacksonSupport = jacksonSupportRecorder.supplier(propertyNamingStrategy);
        startupContext.putValue("proxykey77", jacksonSupport);
    }
}
