/*
 * Collects the class names of every KubernetesResource service provider the ServiceLoader can see
 * and passes them to KubernetesSerializationRecorder.initKubernetesResources. It stores the
 * recorder's result under proxykey71 in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the KubernetesResource classes the ServiceLoader finds as proxykey71.
 */
public class KubernetesResourceBuildStep$kubernetesResourceClasses1885090519 implements StartupTask {

    public KubernetesResourceBuildStep$kubernetesResourceClasses1885090519() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("KubernetesResourceBuildStep.kubernetesResourceClasses");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.kubernetes.client.runtime.KubernetesSerializationRecorder kubernetesSerializationRecorder = new io.quarkus.kubernetes.client.runtime.KubernetesSerializationRecorder();
        // Provider.type() yields each provider class without instantiating it, so only names are
        // read. The array follows the loader's iteration order, and it is empty, not null, when no
        // provider is found.
        java.lang.String[] resourceClassNames = java.util.ServiceLoader.load(io.fabric8.kubernetes.api.model.KubernetesResource.class).stream()
                .map(provider -> provider.type().getName()).toArray(java.lang.String[]::new);
        java.lang.Object resourceClasses = kubernetesSerializationRecorder.initKubernetesResources(resourceClassNames);
        startupContext.putValue("proxykey71", resourceClasses);
    }
}
