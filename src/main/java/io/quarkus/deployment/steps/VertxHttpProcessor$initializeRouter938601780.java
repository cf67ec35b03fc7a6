package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter938601780 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$initializeRouter938601780() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] proxies) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = io.quarkus.runtime.generated.Config.ManagementInterfaceBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration managementConfiguration = io.quarkus.runtime.generated.Config.ManagementInterfaceConfiguration;
        io.quarkus.runtime.RuntimeValue rvalue1 = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.runtime.RuntimeValue rvalue2 = new io.quarkus.runtime.RuntimeValue(managementConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder_INSTANCE = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, rvalue1, rvalue2);
        java.util.function.Supplier proxykey60 = (java.util.function.Supplier) context.getValue("proxykey60");
        // The result is kept under its own key, "proxykey107", apart from the main router under
        // "proxykey67" that preinitializeRouter creates with the same recorder call.
        Object proxykey107 = recorder_INSTANCE.initializeRouter(proxykey60);
        context.putValue("proxykey107", proxykey107);
        // The put above must come before this and every later getValue("proxykey107"), and each
        // read returns the router just stored, so all six routes go onto that one router.
        io.quarkus.vertx.http.runtime.BasicRoute healthRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        healthRoute.setPath("/health");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        io.quarkus.runtime.RuntimeValue healthRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        // Each route looks up its handler type by name with valueOf, which throws
        // IllegalArgumentException if the name matches no HandlerType constant, so a typo here
        // fails startup.
        io.quarkus.vertx.http.runtime.HandlerType BLOCKING = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(healthRouter, healthRoute, healthHandler, BLOCKING);
        // "/health/live" gets the liveness handler, and each endpoint gets its own handler object
        // rather than sharing one.
        io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        livenessRoute.setPath("/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler livenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        io.quarkus.runtime.RuntimeValue livenessRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType livenessHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(livenessRouter, livenessRoute, livenessHandler, livenessHandlerType);
        // "/health/ready" is registered the same way with the readiness handler.
        io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        readinessRoute.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        io.quarkus.runtime.RuntimeValue readinessRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType readinessHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(readinessRouter, readinessRoute, readinessHandler, readinessHandlerType);
        io.quarkus.vertx.http.runtime.BasicRoute groupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        groupRoute.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler groupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue groupRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType groupHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(groupRouter, groupRoute, groupHandler, groupHandlerType);
        io.quarkus.vertx.http.runtime.BasicRoute individualGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        individualGroupRoute.setPath("/health/group/*");
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        io.quarkus.runtime.RuntimeValue individualGroupRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType individualGroupHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(individualGroupRouter, individualGroupRoute, individualGroupHandler, individualGroupHandlerType);
        // "/health/well" is registered with the wellness handler.
        io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        wellnessRoute.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        io.quarkus.runtime.RuntimeValue wellnessRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType wellnessHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(wellnessRouter, wellnessRoute, wellnessHandler, wellnessHandlerType);
        // "/health/started" is the last of the six routes, and adding another endpoint means
        // repeating the same five steps, including reading the router from "proxykey107" again.
        io.quarkus.vertx.http.runtime.BasicRoute startedRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        startedRoute.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startedHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        io.quarkus.runtime.RuntimeValue startedRouter = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType startedHandlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder_INSTANCE.addRoute(startedRouter, startedRoute, startedHandler, startedHandlerType);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
