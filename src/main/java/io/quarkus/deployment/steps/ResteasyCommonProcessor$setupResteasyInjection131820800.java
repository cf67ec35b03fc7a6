/*
 * Creates the RESTEasy injector factory through the recorder's no-argument setup call and stores
 * it under proxykey105. It reads nothing from the startup context, so it does not depend on any
 * other task having run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder injectorFactoryRecorder = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        java.lang.Object injectorFactory = injectorFactoryRecorder
                .setup();
        startupContext.putValue("proxykey105",
                injectorFactory);
    }
}
