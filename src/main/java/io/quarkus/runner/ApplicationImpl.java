/*
 * Drives startup in two phases over one shared StartupContext. Class initialisation sets the
 * NORMAL launch mode, forces Config to load and deploys one task list; doStart deploys the second
 * list, prints the startup time and starts the console. Tasks hand results to later ones through
 * context keys, such as proxykey27 from the IO thread detector task to the blocking operation
 * task, so each list's order is a dependency order. doStop and every failure path close the
 * context.
 */
package io.quarkus.runner;

import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

/**
 * The application: runs the static-init startup tasks when the class is initialised and the run-time
 * tasks in {@link #doStart(String[])}, in the order the build recorded them.
 */
public class ApplicationImpl extends Application {

    /**
     * Shared by both phases, so values stored during class initialisation, such as proxykey27,
     * remain visible to the run-time tasks.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        StepTiming.configureEnabled();
        Timing.staticInitStarted(false);
        // The method body is empty; calling it triggers Config's static initialiser, which reads
        // the build-time roots before any task runs.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        try {
            StepTiming.configureStart();
            deploy(new VertxProcessor$currentContextFactory1330623448(),
                    new ArcProcessor$generateResources844392269(),
                    new SmallRyeContextPropagationProcessor$buildStatic677493008(),
                    new VertxCoreProcessor$ioThreadDetector1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new JacksonProcessor$jacksonSupport1959914842(),
                    new KubernetesResourceBuildStep$kubernetesResourceClasses1885090519(),
                    new SyntheticBeansProcessor$initStatic1190120725());
        } catch (Throwable t) {
            ApplicationStateNotification.notifyStartupFailed(t);
            STARTUP_CONTEXT.close();
            // This escapes the static initialiser, so the JVM wraps it in
            // ExceptionInInitializerError and the class cannot be used afterwards.
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Deploys tasks strictly in argument order and prints each step's timing after it. An
     * exception from one task propagates at once, so later tasks never run.
     */
    private static void deploy(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
            StepTiming.printStepTime(STARTUP_CONTEXT);
        }
    }

    @Override
    protected final void doStart(String[] args) {
        NativeImageRuntimePropertiesRecorder.doRuntime();
        Timing.mainStarted();
        // Stored on the context before the first run-time task is deployed.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        StepTiming.configureEnabled();
        List<String> profiles = ConfigUtils.getProfiles();
        try {
            StepTiming.configureStart();
            // BootstrapConfigSetup runs first and creates Config.INSTANCE. Tasks reading run-time
            // roots such as Config.JsonLogConfig_2, Config.VertxConfiguration or
            // Config.HttpConfiguration_2 come after RuntimeConfigSetup, since those fields stay
            // null until Config.readConfig assigns them.
            deploy(new BootstrapConfigSetup(),
                    new KubernetesConfigProcessor$configure2087534483(),
                    new RuntimeConfigSetup(),
                    new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938(),
                    new LoggingJsonProcessor$setUpConsoleFormatter2013017725(),
                    new LoggingJsonProcessor$setUpFileFormatter1833737659(),
                    new LoggingJsonProcessor$setUpSyslogFormatter1968956443(),
                    new BannerProcessor$recordBanner921118789(),
                    new LoggingResourceProcessor$setupLoggingRuntimeInit1899082837(),
                    new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                    new VertxCoreProcessor$createVertxContextHandlers784870001(),
                    new ThreadPoolSetup$createExecutor2117483448(),
                    new MutinyProcessor$runtimeInit866247078(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new VertxCoreProcessor$build1776260624(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxProcessor$build609260703(),
                    new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                    new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                    new VertxHttpProcessor$cors1355075351(),
                    new HttpSecurityProcessor$initBasicAuth1852400379(),
                    new VertxHttpProcessor$preinitializeRouter1141331088(),
                    new SyntheticBeansProcessor$initRuntime975230615(),
                    new VertxHttpProcessor$initializeRouter938601780(),
                    new VertxHttpProcessor$finalizeRouter2040953008(),
                    new ShutdownListenerBuildStep$setupShutdown1209845420(),
                    new VertxHttpProcessor$openSocket189362710());
            // Reached only when every task returned normally; the first argument is the same name
            // that getName returns.
            Timing.printStartupTime("server-dist", "2.4.0.Alpha2", "3.2.3.Final",
                    "cdi, kubernetes-client, resteasy-jackson, smallrye-context-propagation, smallrye-health, vertx",
                    profiles, false, false);
            QuarkusConsole.start();
        } catch (PreventFurtherStepsException e) {
            // PreventFurtherStepsException ends startup quietly: the context is closed, nothing is
            // rethrown, and the startup time and console start are skipped.
            STARTUP_CONTEXT.close();
        } catch (Throwable t) {
            // A plain console handler is installed only when the delayed log handler has not yet
            // been activated, so the failure still has a handler to reach.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // Stopping only closes the shared context, the same object the failure paths close.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "server-dist";
    }
}
