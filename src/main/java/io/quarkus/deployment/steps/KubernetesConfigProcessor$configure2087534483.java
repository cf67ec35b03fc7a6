/*
 * Builds the Kubernetes config source provider that runtime config reading depends on. deploy_0
 * pairs the runtime source config with a build-time config object filled with fixed values. It
 * passes both, along with the client build config and the TLS config, to configSources. The result
 * goes under proxykey19, which RuntimeConfigSetup unwraps as a RuntimeValue holding a
 * ConfigSourceProvider, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class KubernetesConfigProcessor$configure2087534483 implements StartupTask {

    public KubernetesConfigProcessor$configure2087534483() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("KubernetesConfigProcessor.configure");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.kubernetes.config.runtime.KubernetesConfigRecorder kubernetesConfigRecorder = new io.quarkus.kubernetes.config.runtime.KubernetesConfigRecorder();
        io.quarkus.kubernetes.config.runtime.KubernetesConfigSourceConfig sourceConfig = io.quarkus.runtime.generated.Config.KubernetesConfigSourceConfig;
        // It is filled field by field with literal values below and is not read from runtime
        // config, so changing these settings means editing this code.
        io.quarkus.kubernetes.config.runtime.KubernetesConfigBuildTimeConfig buildTimeConfig = new io.quarkus.kubernetes.config.runtime.KubernetesConfigBuildTimeConfig();
        buildTimeConfig.secretsEnabled = true;
        io.quarkus.kubernetes.config.runtime.SecretsRoleConfig secretsRoleConfig = new io.quarkus.kubernetes.config.runtime.SecretsRoleConfig();
        secretsRoleConfig.name = "view-secrets";
        // The namespace is left as an empty Optional, not null.
        secretsRoleConfig.namespace = java.util.Optional.empty();
        secretsRoleConfig.clusterWide = false;
        secretsRoleConfig.generate = true;
        buildTimeConfig.secretsRoleConfig = secretsRoleConfig;
        java.lang.Object configSources = kubernetesConfigRecorder
                .configSources(sourceConfig,
                        buildTimeConfig,
                        io.quarkus.runtime.generated.Config.KubernetesClientBuildConfig,
                        io.quarkus.runtime.generated.Config.TlsConfig);
        startupContext.putValue("proxykey19",
                configSources);
    }
}
