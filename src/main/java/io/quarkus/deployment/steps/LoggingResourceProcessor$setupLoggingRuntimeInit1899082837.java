/*
 * Runs runtime logging initialization and publishes the shutdown listener it returns. deploy_0
 * collects inputs that other tasks left in the startup context: formatters under proxykey39,
 * proxykey46 and proxykey41 (the last from the JSON syslog task), and the banner supplier under
 * proxykey52 from the banner task. Each formatter goes into its own one-element list, and these
 * lists and fixed, mostly empty defaults are passed to initializeLogging. The result is stored
 * under proxykey73, which ShutdownListenerBuildStep$setupShutdown adds to its listener list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1899082837 implements StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit1899082837() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.runtime.console.ConsoleRuntimeConfig consoleRuntimeConfig = io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(
                consoleRuntimeConfig);
        io.quarkus.runtime.logging.LoggingSetupRecorder loggingSetupRecorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(
                runtimeValue);
        io.quarkus.runtime.logging.LogConfig logConfig = io.quarkus.runtime.generated.Config.LogConfig_2;
        io.quarkus.runtime.logging.LogBuildTimeConfig logBuildTimeConfig = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        // No filters are discovered here, because the name-to-filter map is an immutable empty
        // map.
        io.quarkus.runtime.logging.DiscoveredLogComponents discoveredLogComponents = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        java.util.Map nameToFilterClass = java.util.Collections.emptyMap();
        discoveredLogComponents.setNameToFilterClass(nameToFilterClass);
        // It starts empty, so no per-category minimum level defaults are supplied.
        java.util.Map categoryMinLevelDefaults = new java.util.LinkedHashMap();
        java.util.ArrayList additionalHandlers = new java.util.ArrayList();
        java.util.ArrayList additionalNamedHandlers = new java.util.ArrayList();
        // The capacity of 1 matches the single formatter added, and the file and syslog lists
        // below work the same way.
        java.util.ArrayList consoleFormatters = new java.util.ArrayList(
                1);
        java.lang.Object consoleFormatter = startupContext.getValue("proxykey39");
        consoleFormatters
                .add(consoleFormatter);
        java.util.ArrayList fileFormatters = new java.util.ArrayList(
                1);
        java.lang.Object fileFormatter = startupContext.getValue("proxykey46");
        fileFormatters
                .add(fileFormatter);
        java.util.ArrayList syslogFormatters = new java.util.ArrayList(
                1);
        java.lang.Object syslogFormatter = startupContext.getValue("proxykey41");
        syslogFormatters
                .add(syslogFormatter);
        // It is cast to RuntimeValue when passed below, so the banner task must have stored a
        // RuntimeValue under proxykey52.
        java.lang.Object bannerSupplier = startupContext.getValue("proxykey52");
        // valueOf throws IllegalArgumentException unless the name matches a constant exactly,
        // including case.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        boolean enableWebStream = false;
        java.lang.Object shutdownListener = loggingSetupRecorder
                .initializeLogging(logConfig,
                        logBuildTimeConfig,
                        discoveredLogComponents, categoryMinLevelDefaults,
                        enableWebStream, null,
                        null,
                        additionalHandlers, additionalNamedHandlers,
                        consoleFormatters, fileFormatters,
                        syslogFormatters,
                        (io.quarkus.runtime.RuntimeValue) bannerSupplier, launchMode, true);
        // This must be stored before the shutdown task runs, because that task reads proxykey73.
        startupContext.putValue("proxykey73", shutdownListener);
    }
}
