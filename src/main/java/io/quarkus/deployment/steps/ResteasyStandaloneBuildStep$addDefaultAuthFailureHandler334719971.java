/*
 * Builds the default authentication failure handler and stores it under proxykey21. It reads
 * nothing from the startup context, so no other task has to run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements StartupTask {

    public ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        // The recorder gets a RuntimeValue made with the no-argument constructor, rather than one
        // wrapping a config object as in the other tasks.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>();
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder standaloneRecorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(
                runtimeValue);
        java.lang.Object authFailureHandler = standaloneRecorder
                .defaultAuthFailureHandler();
        startupContext.putValue("proxykey21",
                authFailureHandler);
    }
}
