/*
 * Follows the same steps as the console formatter task but calls initializeFileJsonLogging and
 * stores the result under proxykey46. Both tasks read the one Config.JsonLogConfig_2 root.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that creates the JSON file formatter and publishes it as proxykey46 for logging setup.
 */
public class LoggingJsonProcessor$setUpFileFormatter1833737659 implements StartupTask {

    public LoggingJsonProcessor$setUpFileFormatter1833737659() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpFileFormatter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.logging.json.runtime.LoggingJsonRecorder loggingJsonRecorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder();
        // The root stays null until Config.readConfig runs, which is why doStart deploys this task
        // after the run-time config setup, right after the console formatter task.
        java.lang.Object fileFormatter = loggingJsonRecorder
                .initializeFileJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2);
        startupContext.putValue("proxykey46", fileFormatter);
    }
}
