/*
 * Reads the value that another task left under proxykey27 in the shared StartupContext and puts it
 * in a one-element list. It hands that list to the control method of a new
 * BlockingOperationRecorder and stores nothing back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that hands the IO thread detector from proxykey27 to blocking operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.runtime.BlockingOperationRecorder blockingOperationRecorder = new io.quarkus.runtime.BlockingOperationRecorder();
        java.util.ArrayList detectors = new java.util.ArrayList((int) 1);
        // The key must already be set, so VertxCoreProcessor$ioThreadDetector1463825589 is
        // deployed ahead of this task in ApplicationImpl's static block.
        detectors.add(startupContext.getValue("proxykey27"));
        blockingOperationRecorder.control(detectors);
    }
}
