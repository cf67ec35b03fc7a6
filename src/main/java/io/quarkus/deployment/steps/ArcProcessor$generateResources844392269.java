/*
 * Starts the Arc container and its bean container during startup, and shares both through the
 * startup context. deploy names the step and runs deploy_0, which reads the shutdown context and
 * the value under proxykey25 and calls initContainer. It stores the container under proxykey97,
 * then passes it on to initBeanContainer, whose result is stored under proxykey99.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    public ArcProcessor$generateResources844392269() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // The name is set before deploy_0 runs, so the context holds this step's name while the
        // recorder calls execute.
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        // deploy_0 declares throws Exception and deploy does not, so any failure is rethrown as an
        // unchecked RuntimeException wrapping the cause.
        try {
            deploy_0(startupContext, $quarkus$createArray());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) throws Exception {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.RuntimeValue contextFactory = (io.quarkus.runtime.RuntimeValue) startupContext
                .getValue("proxykey25");
        java.lang.Object arcContainer = arcRecorder.initContainer(shutdownContext,
                contextFactory,
                false);
        // initBeanContainer below reads the container back from proxykey97, so this put must come
        // first.
        startupContext.putValue("proxykey97", arcContainer);
        // It is passed as an empty list, and no listeners are added here.
        java.util.ArrayList listeners = new java.util.ArrayList();
        java.lang.Object beanContainer = arcRecorder.initBeanContainer((io.quarkus.arc.ArcContainer) startupContext.getValue("proxykey97"),
                listeners);
        startupContext.putValue("proxykey99", beanContainer);
    }
}
