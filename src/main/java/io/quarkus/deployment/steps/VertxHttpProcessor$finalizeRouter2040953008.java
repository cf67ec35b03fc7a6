package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter2040953008 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$finalizeRouter2040953008() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxies) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        // The recorder constructor takes the runtime configs wrapped in RuntimeValue, while the
        // build-time configs are passed directly.
        io.quarkus.runtime.RuntimeValue rvalue1 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue rvalue2 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder_INSTANCE = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, rvalue1, rvalue2);
        Object gracefulShutdownHandler = recorder_INSTANCE.createGracefulShutdownHandler();
        // The handler is stored before finalizeRouter is called because it is read back from the
        // context further down and cast to GracefulShutdownFilter, so this put has to come first.
        context.putValue("proxykey109", gracefulShutdownHandler);
        io.quarkus.runtime.RuntimeValue proxykey67 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey67");
        io.quarkus.runtime.RuntimeValue proxykey107 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        // "proxykey67" holds the main router and "proxykey107" the router that initializeRouter
        // filled with health routes, and both are read again below for finalizeRouter.
        recorder_INSTANCE.mountFrameworkRouter(proxykey67, proxykey107, "/q/");
        // The capacity of 2 matches the two SimpleFilters added next, and neither is registered as
        // a failure handler.
        java.util.ArrayList filterList = new java.util.ArrayList(2);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter1 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        // Reads the default authentication failure handler stored under "proxykey21". Priority 199
        // runs it after the CORS filter's 300, as a higher priority runs first.
        io.vertx.core.Handler authFailureHandler = (io.vertx.core.Handler) context.getValue("proxykey21");
        filter1.setHandler(authFailureHandler);
        filter1.setPriority(199);
        filterList.add(filter1);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        // Reads the CORS handler stored under "proxykey43". It is added with priority 300.
        io.vertx.core.Handler corsHandler = (io.vertx.core.Handler) context.getValue("proxykey43");
        filter2.setHandler(corsHandler);
        filter2.setPriority(300);
        filterList.add(filter2);
        java.util.ArrayList emptyFilterList = new java.util.ArrayList();
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        java.util.Optional optional = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        io.quarkus.arc.runtime.BeanContainer proxykey99 = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey99");
        java.util.function.Supplier proxykey60 = (java.util.function.Supplier) context.getValue("proxykey60");
        io.quarkus.runtime.RuntimeValue mainRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey67");
        io.quarkus.runtime.RuntimeValue proxykey68 = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey68");
        io.quarkus.runtime.RuntimeValue frameworkRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        // These two base paths are passed alongside the routers, and "/q/" is the same prefix
        // given to mountFrameworkRouter above.
        String aggregatedRouterBasePath = "/";
        String managementBasePath = "/q/";
        io.quarkus.runtime.LaunchMode LAUNCH_MODE = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        boolean bodyHandlerRequired = false;
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey109");
        // This is the executor that VertxCoreProcessor.build passed to configureVertx, read from
        // the same "proxykey55", here typed as Executor instead of ExecutorService.
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) context.getValue("proxykey55");
        // Several arguments share a type, with three RuntimeValues, two Strings, three booleans or
        // nulls, so swapping two of them would still compile but would pass the wrong value to the
        // recorder.
        recorder_INSTANCE.finalizeRouter(proxykey99, null, filterList, emptyFilterList, proxykey60, liveReloadConfig, optional, mainRouter, proxykey68, frameworkRouter, null, aggregatedRouterBasePath, managementBasePath, LAUNCH_MODE, bodyHandlerRequired, null, gracefulShutdownFilter, shutdownConfig, executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
