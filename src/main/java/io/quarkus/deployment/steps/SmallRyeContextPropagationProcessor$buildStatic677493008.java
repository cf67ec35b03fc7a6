/*
 * Builds two fresh lists, the thread context providers (Arc first, then RESTEasy) and a single
 * Mutiny context manager extension, and passes both to
 * SmallRyeContextPropagationRecorder.configureStaticInit. Nothing is stored in the StartupContext.
 * ApplicationImpl deploys this task while the class initialises, before any run-time task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that hands the thread context providers and context manager extensions to context propagation.
 */
public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements StartupTask {

    public SmallRyeContextPropagationProcessor$buildStatic677493008() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // Plain ArrayLists are used, so the recorder receives modifiable lists in the order the
        // elements are added here.
        java.util.ArrayList providers = new java.util.ArrayList();
        // Each deploy call creates new provider and extension instances through their no-argument
        // constructors.
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.quarkus.resteasy.common.runtime.ResteasyContextProvider());
        java.util.ArrayList extensions = new java.util.ArrayList();
        extensions.add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());
        smallRyeContextPropagationRecorder.configureStaticInit(providers, extensions);
    }
}
