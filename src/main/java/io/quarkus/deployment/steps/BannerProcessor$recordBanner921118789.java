/*
 * Builds the banner supplier that logging setup later uses. deploy_0 wraps the banner runtime
 * config in a RuntimeValue for the recorder and gives it a fixed multi-line banner text. It stores
 * the returned supplier under proxykey52, which LoggingResourceProcessor$setupLoggingRuntimeInit
 * reads back and casts to RuntimeValue.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    public BannerProcessor$recordBanner921118789() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        deploy_0(startupContext, $quarkus$createArray());
    }

    /**
     * Returns a new zero-length array on every call, and deploy passes it as the parameters
     * argument.
     */
    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.runtime.BannerRuntimeConfig bannerRuntimeConfig = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        // The recorder takes its config through a RuntimeValue wrapper rather than as the config
        // object itself.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue<>(
                bannerRuntimeConfig);
        io.quarkus.runtime.BannerRecorder bannerRecorder = new io.quarkus.runtime.BannerRecorder(
                runtimeValue);
        // A fixed literal with embedded newlines and escaped backslashes, passed as it is rather
        // than built from config.
        java.lang.String banner = "       __       __                 _                 \n  ____/ /___   / /_   ___  ____   (_)__  __ ____ ___ \n / __  // _ \\ / __ \\ / _ \\/_  /  / // / / // __ `__ \\\n/ /_/ //  __// /_/ //  __/ / /_ / // /_/ // / / / / /\n\\__,_/ \\___//_.___/ \\___/ /___//_/ \\__,_//_/ /_/ /_/ \n                                                     \n\n\n                       Powered by Quarkus 3.2.3.Final\n";
        java.lang.Object bannerSupplier = bannerRecorder
                .provideBannerSupplier(banner);
        // This must be stored before the logging task runs, because that task reads this key.
        startupContext.putValue("proxykey52",
                bannerSupplier);
    }
}
