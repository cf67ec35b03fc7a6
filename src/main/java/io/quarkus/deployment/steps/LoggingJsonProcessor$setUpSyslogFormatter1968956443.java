/*
 * Creates the JSON syslog formatter from the JSON log config and stores it under proxykey41.
 * LoggingResourceProcessor$setupLoggingRuntimeInit reads that key as the single entry of its
 * syslog formatter list, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingJsonProcessor$setUpSyslogFormatter1968956443 implements StartupTask {

    public LoggingJsonProcessor$setUpSyslogFormatter1968956443() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingJsonProcessor.setUpSyslogFormatter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.logging.json.runtime.LoggingJsonRecorder loggingJsonRecorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder();
        java.lang.Object syslogFormatter = loggingJsonRecorder
                .initializeSyslogJsonLogging(io.quarkus.runtime.generated.Config.JsonLogConfig_2);
        startupContext.putValue("proxykey41", syslogFormatter);
    }
}
