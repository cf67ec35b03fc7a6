/*
 * Creates the basic authentication setup object and publishes it under proxykey48. The recorder is
 * built from the runtime HTTP configuration, wrapped in a RuntimeValue, and from the build-time
 * HTTP config, and setupBasicAuth gets the build-time config again.
 * SyntheticBeansProcessor$initRuntime later reads proxykey48 and casts it to Supplier, so
 * setupBasicAuth's result must be a Supplier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HttpSecurityProcessor$initBasicAuth1852400379 implements StartupTask {

    public HttpSecurityProcessor$initBasicAuth1852400379() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(
                httpConfiguration);
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder httpSecurityRecorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                runtimeValue,
                httpBuildTimeConfig);
        // This is the same static field as httpBuildTimeConfig above, read a second time for the
        // setupBasicAuth argument.
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig basicAuthBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        java.lang.Object basicAuth = httpSecurityRecorder
                .setupBasicAuth(basicAuthBuildTimeConfig);
        startupContext.putValue("proxykey48",
                basicAuth);
    }
}
