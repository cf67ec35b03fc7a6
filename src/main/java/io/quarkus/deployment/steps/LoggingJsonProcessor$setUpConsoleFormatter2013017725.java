/*
 * Builds the JSON console formatter from the run-time JSON log config through a new
 * LoggingJsonRecorder. It stores the result in the shared StartupContext under proxykey39 for
 * tasks deployed later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that creates the JSON console formatter and publishes it as proxykey39 for logging setup.
 */
public class LoggingJsonProcessor$setUpConsoleFormatter2013017725 implements StartupTask {

    public LoggingJsonProcessor$setUpConsoleFormatter2013017725() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpConsoleFormatter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.logging.json.runtime.LoggingJsonRecorder loggingJsonRecorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder();
        // Config.JsonLogConfig_2 is assigned only in Config.readConfig, so this task has to run
        // after the run-time config is read; ApplicationImpl.doStart places it after
        // RuntimeConfigSetup.
        java.lang.Object consoleFormatter = loggingJsonRecorder
                .initializeConsoleJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2);
        startupContext.putValue("proxykey39", consoleFormatter);
    }
}
