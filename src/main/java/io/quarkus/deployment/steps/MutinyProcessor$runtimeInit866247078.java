/*
 * Configures Mutiny's shared infrastructure with the executor, the shutdown context and the
 * context handler from the startup context. The executor under proxykey55 is the one
 * ThreadPoolSetup$createExecutor stores, so that task must run first. The call returns nothing,
 * and this task stores no value.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    public MutinyProcessor$runtimeInit866247078() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.mutiny.runtime.MutinyInfrastructure mutinyInfrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // The cast to ScheduledExecutorService means the executor under proxykey55 must implement
        // it, or a ClassCastException is thrown here.
        java.util.concurrent.ScheduledExecutorService scheduledExecutorService = (java.util.concurrent.ScheduledExecutorService) startupContext
                .getValue("proxykey55");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        org.jboss.threads.ContextHandler contextHandler = (org.jboss.threads.ContextHandler) startupContext
                .getValue("proxykey50");
        mutinyInfrastructure.configureMutinyInfrastructure(scheduledExecutorService, shutdownContext,
                contextHandler);
    }
}
