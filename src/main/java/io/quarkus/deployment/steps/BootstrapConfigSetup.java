package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Reads the bootstrap configuration, which the Kubernetes config sources are built from.
 */
public class BootstrapConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BootstrapConfigSetupBuildStep.setupBootstrapConfig");
        // Runs as the first run-time task. It sets Config.INSTANCE and the bootstrap root that
        // later tasks read.
        Config.createBootstrapConfig();
    }
}
