/*
 * Registers runtime-initialized synthetic beans with Arc. deploy_0 works in two passes. First it
 * wraps each source value from the startup context with createFunction and stores each wrapper
 * under a new proxy key (proxykey81 and proxykey85 to proxykey93). Then it reads each wrapper back
 * into a map keyed by bean identifier string, which initRuntimeSupplierBeans receives. The sources
 * include the basic auth supplier from proxykey48, the managed executor from proxykey57 and the
 * executor from proxykey55, so the HTTP security, context propagation and thread pool tasks must
 * run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public Object[] $quarkus$createArray() {
        return (new Object[] {});
    }

    public void deploy_0(StartupContext startupContext,
            Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
        // It is looked up by a plain string key rather than a proxy key, and the value must be a
        // Supplier or the cast fails.
        java.util.function.Supplier commandLineArgs = (java.util.function.Supplier) startupContext
                .getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        java.lang.Object commandLineArgsFunction = arcRecorder
                .createFunction(commandLineArgs);
        startupContext.putValue("proxykey81",
                commandLineArgsFunction);
        // proxykey48 holds setupBasicAuth's result from HttpSecurityProcessor$initBasicAuth, and
        // the cast requires it to be a Supplier.
        java.lang.Object basicAuthFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey48"));
        startupContext.putValue("proxykey85", basicAuthFunction);
        java.lang.Object managedExecutorFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey57"));
        startupContext.putValue("proxykey87", managedExecutorFunction);
        java.lang.Object vertxFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey60"));
        startupContext.putValue("proxykey88", vertxFunction);
        // The plain executor from proxykey55 is not a Supplier, so it is wrapped directly.
        java.lang.Object executorFunction = arcRecorder
                .createFunction(startupContext.getValue("proxykey55"));
        startupContext.putValue("proxykey89", executorFunction);
        java.lang.Object bossEventLoopFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey62"));
        startupContext.putValue("proxykey90", bossEventLoopFunction);
        java.lang.Object mainEventLoopFunction = arcRecorder
                .createFunction((java.util.function.Supplier) startupContext.getValue("proxykey61"));
        startupContext.putValue("proxykey91", mainEventLoopFunction);
        // Unlike the sources above, proxykey67 and proxykey68 are cast to RuntimeValue, so those
        // keys must hold RuntimeValue objects rather than Suppliers.
        java.lang.Object routerFunction = arcRecorder
                .createFunction((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey67"));
        startupContext.putValue("proxykey92", routerFunction);
        java.lang.Object mutinyRouterFunction = arcRecorder
                .createFunction((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey68"));
        startupContext.putValue("proxykey93", mutinyRouterFunction);
        // Each entry is read back from a proxy key stored above, so each put key and get key must
        // match. The nine identifier strings are distinct, so no entry replaces another, but a
        // repeated string would overwrite the earlier value in this HashMap.
        java.util.HashMap supplierBeans = new java.util.HashMap();
        java.lang.Object basicAuth = startupContext.getValue("proxykey85");
        supplierBeans
                .put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                        basicAuth);
        java.lang.Object managedExecutor = startupContext.getValue("proxykey87");
        supplierBeans
                .put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        managedExecutor);
        // proxykey90 wraps the value from proxykey62 and proxykey91 wraps the one from proxykey61,
        // so the two EventLoopGroup entries have different identifiers and different sources.
        java.lang.Object bossEventLoop = startupContext.getValue("proxykey90");
        supplierBeans
                .put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        bossEventLoop);
        java.lang.Object mainEventLoop = startupContext.getValue("proxykey91");
        supplierBeans
                .put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        mainEventLoop);
        java.lang.Object commandLine = startupContext.getValue("proxykey81");
        supplierBeans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                commandLine);
        // proxykey89 wraps the executor stored by ThreadPoolSetup$createExecutor.
        java.lang.Object executor = startupContext.getValue("proxykey89");
        supplierBeans
                .put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        executor);
        java.lang.Object router = startupContext.getValue("proxykey92");
        supplierBeans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                router);
        java.lang.Object mutinyRouter = startupContext.getValue("proxykey93");
        supplierBeans
                .put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                        mutinyRouter);
        java.lang.Object vertx = startupContext.getValue("proxykey88");
        supplierBeans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                vertx);
        // All nine entries are registered in this one call, after the map is complete.
        arcRecorder.initRuntimeSupplierBeans(supplierBeans);
    }
}
