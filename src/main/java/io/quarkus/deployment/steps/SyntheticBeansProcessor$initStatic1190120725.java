/*
 * Registers static-init synthetic beans with Arc, using the same wrap-then-map pattern as the
 * runtime variant. deploy_0 wraps the RuntimeValue under proxykey71 and the Supplier under
 * proxykey77 with createFunction and stores them under proxykey82 and proxykey83. It then reads
 * both back into a two-entry map and passes it to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.lang.Object kubernetesResourcesFunction = arcRecorder
                .createFunction((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey71"));
        startupContext.putValue("proxykey82", kubernetesResourcesFunction);
        java.lang.Object jacksonSupportFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey77"));
        startupContext.putValue("proxykey83", jacksonSupportFunction);
        // The entries are read back from proxykey82 and proxykey83, so the puts above must run
        // first.
        java.util.HashMap supplierBeans = new java.util.HashMap();
        java.lang.Object kubernetesResources = startupContext.getValue("proxykey82");
        supplierBeans
                .put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024",
                        kubernetesResources);
        java.lang.Object jacksonSupport = startupContext.getValue("proxykey83");
        supplierBeans
                .put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        jacksonSupport);
        arcRecorder.initStaticSupplierBeans(supplierBeans);
    }
}
