/*
 * Supplies the Arc container with a fixed component list that getComponents builds anew on each
 * call: four bean classes instantiated directly, then eleven SyntheticBean descriptors, then a set
 * of annotation names. Each SyntheticBean holds only an identifier, bean class, type set,
 * qualifiers, scope and default flag. Its instance comes later from the provider function that
 * SyntheticBean.create finds under the same identifier, so these descriptors can exist before any
 * provider is registered. The private qualified helper builds the qualifier sets for the four
 * custom-qualified beans.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Singleton;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.kubernetes.client.KubernetesResources;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

/**
 * The beans, qualifiers and synthetic beans of the application, loaded by the Arc container.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * The Components arguments are positional: the bean list first, then several empty collections
     * and a supplier of an empty list, and last a set of annotation names as strings. That last
     * set includes each custom qualifier given to qualified below, among the standard and health
     * ones.
     */
    @Override
    public Components getComponents() {
        // A SyntheticBean's type set decides which injection points it matches: the
        // ScheduledExecutorService bean also matches ExecutorService and Executor, and
        // BasicAuthenticationMechanism also matches HttpAuthenticationMechanism. The two
        // EventLoopGroup beans share a type set and differ only by their BossEventLoopGroup or
        // MainEventLoopGroup qualifier. Only BasicAuthenticationMechanism and
        // SmallRyeManagedExecutor pass true as the default-bean flag. The CommandLineArguments
        // bean is Dependent, so SyntheticBean.get calls its provider on every lookup, while the
        // Singleton and ApplicationScoped ones go through the active context. List.of and Set.of
        // make the collections unmodifiable.
        return new Components(List.of(
                new SmallRyeHealthReporter_Bean(),
                new ShutdownReadinessCheck_Bean(),
                new QuarkusAsyncHealthCheckFactory_Bean(),
                new SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean(),
                new SyntheticBean("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024", Object.class,
                        Set.of(Object.class, Class[].class), qualified(new AnnotationLiteral<KubernetesResources>() {
                        }), Singleton.class, false),
                new SyntheticBean("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        io.quarkus.jackson.runtime.JacksonSupport.class,
                        Set.of(io.quarkus.jackson.runtime.JacksonSupport.class, Object.class), Qualifiers.DEFAULT_QUALIFIERS,
                        Singleton.class, false),
                new SyntheticBean(
                        "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                        io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism.class,
                        Set.of(io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism.class,
                                io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, Singleton.class, true),
                new SyntheticBean("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        io.smallrye.context.SmallRyeManagedExecutor.class,
                        Set.of(io.smallrye.context.SmallRyeManagedExecutor.class,
                                org.eclipse.microprofile.context.ManagedExecutor.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, ApplicationScoped.class, true),
                new SyntheticBean("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        io.netty.channel.EventLoopGroup.class, Set.of(io.netty.channel.EventLoopGroup.class, Object.class),
                        qualified(BossEventLoopGroup.Literal.INSTANCE), Singleton.class, false),
                new SyntheticBean("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        io.netty.channel.EventLoopGroup.class, Set.of(io.netty.channel.EventLoopGroup.class, Object.class),
                        qualified(MainEventLoopGroup.Literal.INSTANCE), Singleton.class, false),
                new SyntheticBean("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", Object.class,
                        Set.of(Object.class, String[].class), qualified(new AnnotationLiteral<CommandLineArguments>() {
                        }), Dependent.class, false),
                new SyntheticBean(
                        "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        java.util.concurrent.ScheduledExecutorService.class,
                        Set.of(java.util.concurrent.ScheduledExecutorService.class, java.util.concurrent.ExecutorService.class,
                                java.util.concurrent.Executor.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, ApplicationScoped.class, false),
                new SyntheticBean("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                        io.vertx.ext.web.Router.class, Set.of(io.vertx.ext.web.Router.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, ApplicationScoped.class, false),
                new SyntheticBean("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                        io.vertx.mutiny.ext.web.Router.class, Set.of(io.vertx.mutiny.ext.web.Router.class, Object.class),
                        Qualifiers.DEFAULT_QUALIFIERS, ApplicationScoped.class, false),
                new SyntheticBean("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", io.vertx.core.Vertx.class,
                        Set.of(io.vertx.core.Vertx.class, Object.class), Qualifiers.DEFAULT_QUALIFIERS, Singleton.class,
                        false)),
                List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), Set.of(
                        "jakarta.enterprise.context.BeforeDestroyed",
                        "jakarta.enterprise.context.Destroyed",
                        "jakarta.enterprise.context.Initialized",
                        "jakarta.enterprise.inject.Any",
                        "jakarta.enterprise.inject.Default",
                        "jakarta.enterprise.inject.Intercepted",
                        "jakarta.inject.Named",
                        "org.eclipse.microprofile.health.Liveness",
                        "org.eclipse.microprofile.health.Readiness",
                        "org.eclipse.microprofile.health.Startup",
                        "io.smallrye.health.api.Wellness",
                        "io.smallrye.health.api.HealthGroup",
                        "io.quarkus.netty.BossEventLoopGroup",
                        "io.quarkus.netty.MainEventLoopGroup",
                        "io.quarkus.runtime.annotations.CommandLineArguments",
                        "io.quarkus.kubernetes.client.KubernetesResources"));
    }

    private static Set<Annotation> qualified(Annotation qualifier) {
        return Set.of(qualifier, Any.Literal.INSTANCE);
    }
}
