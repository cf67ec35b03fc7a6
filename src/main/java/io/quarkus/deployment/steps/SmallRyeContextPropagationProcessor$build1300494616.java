/*
 * Sets up context propagation on the shared executor and publishes a managed executor. deploy_0
 * reads the executor that ThreadPoolSetup$createExecutor stored under proxykey55 and calls
 * configureRuntime with it and the shutdown context, then initializeManagedExecutor. The result is
 * stored under proxykey57, which SyntheticBeansProcessor$initRuntime reads as a Supplier for the
 * managed executor bean.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    public SmallRyeContextPropagationProcessor$build1300494616() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        java.util.concurrent.ExecutorService executorService = (java.util.concurrent.ExecutorService) startupContext
                .getValue("proxykey55");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        smallRyeContextPropagationRecorder.configureRuntime(executorService,
                shutdownContext);
        // proxykey55 is read a second time rather than reusing executorService, and nothing
        // between the two reads changes that key.
        java.lang.Object managedExecutor = smallRyeContextPropagationRecorder
                .initializeManagedExecutor(
                        (java.util.concurrent.ExecutorService) startupContext.getValue("proxykey55"));
        // This must be stored before the runtime synthetic bean task, which casts proxykey57 to
        // Supplier.
        startupContext.putValue("proxykey57",
                managedExecutor);
    }
}
