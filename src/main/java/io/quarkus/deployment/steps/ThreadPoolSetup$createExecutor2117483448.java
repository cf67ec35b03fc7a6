/*
 * Creates the main executor and publishes it under proxykey55, which the Mutiny, context
 * propagation and runtime synthetic bean tasks read. The recorder is built from the thread pool
 * config. setupRunTime then gets the shutdown context, the NORMAL launch mode, the thread factory
 * under proxykey23 and the context handler under proxykey50. Those consumers cast the value to
 * ScheduledExecutorService or to ExecutorService, so setupRunTime's result must satisfy both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        io.quarkus.runtime.ExecutorRecorder executorRecorder = new io.quarkus.runtime.ExecutorRecorder(
                threadPoolConfig);
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext
                .getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is fixed to NORMAL here rather than read from config, and valueOf needs
        // the exact constant name.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.util.concurrent.ThreadFactory threadFactory = (java.util.concurrent.ThreadFactory) startupContext
                .getValue("proxykey23");
        org.jboss.threads.ContextHandler contextHandler = (org.jboss.threads.ContextHandler) startupContext
                .getValue("proxykey50");
        java.lang.Object executor = executorRecorder
                .setupRunTime(shutdownContext, launchMode,
                        threadFactory,
                        contextHandler);
        // This must be stored before the three tasks that read proxykey55 run.
        startupContext.putValue("proxykey55",
                executor);
    }
}
