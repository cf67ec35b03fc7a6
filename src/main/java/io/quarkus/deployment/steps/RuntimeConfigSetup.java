/*
 * Reads runtime configuration using the single config source provider built by the Kubernetes
 * config task. deploy unwraps the RuntimeValue under proxykey19 and passes it in a one-element
 * list to Config.INSTANCE.readConfig, so that task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.spi.ConfigSourceProvider;

public class RuntimeConfigSetup implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RuntimeConfigSetupBuildStep.setupRuntimeConfig");
        List<ConfigSourceProvider> sources = new ArrayList<>(1);
        // There are two casts here: the stored object to RuntimeValue, then its content to
        // ConfigSourceProvider, and a mismatch in either throws ClassCastException.
        sources.add((ConfigSourceProvider) ((RuntimeValue) context.getValue("proxykey19")).getValue());
        Config.INSTANCE.readConfig(
                sources
        );
    }
}
