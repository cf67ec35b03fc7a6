/*
 * Starts the whole application once for the class, in this JVM and on a free port, and runs two
 * ordered tests against it. The first checks that container beans are the very objects kept in the
 * startup context under fixed keys, and that a route added to the Router bean answers over HTTP.
 * The second stops the application while a request is held open. The order matters: the second
 * test shuts the application down, so it must run last.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import jakarta.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.kubernetes.client.KubernetesResources;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

/**
 * The application started in this JVM as {@code Quarkus.run} starts it: {@code new ApplicationImpl().start(args)}.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * Passed to start and later compared with the CommandLineArguments bean, so the two must keep
     * the same contents.
     */
    static final String[] ARGS = { "--first", "second" };
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        port = RunnerJar.freePort();
        // The port is set as a system property before start so that the server listens where get
        // builds its URLs.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // The 30-second shutdown timeout leaves room for the second test to hold a request open
        // while stop waits, because the test's own waits are capped at 10 seconds.
        System.setProperty("quarkus.shutdown.timeout", "30s");
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    static HttpRequest get(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build();
    }

    @Test
    @Order(1)
    void beansResolveToTheRecordedValues() throws Exception {
        ArcContainer container = Arc.container();
        StartupContext context = ApplicationImpl.STARTUP_CONTEXT;
        // Each key holds a Supplier or RuntimeValue kept at startup, and assertSame proves the
        // bean is that exact object rather than an equal copy.
        assertSame(((Supplier<?>) context.getValue("proxykey60")).get(), container.instance(Vertx.class).get());
        EventLoopGroup main = container.instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        EventLoopGroup boss = container.instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get();
        assertSame(((Supplier<?>) context.getValue("proxykey61")).get(), main);
        assertSame(((Supplier<?>) context.getValue("proxykey62")).get(), boss);
        // Main and boss are different qualifiers on one type, so they must also be different
        // instances.
        assertNotSame(main, boss);
        Object executor = context.getValue("proxykey55");
        assertSame(executor, container.instance(ScheduledExecutorService.class).get());
        assertSame(executor, container.instance(ExecutorService.class).get());
        assertSame(executor, container.instance(Executor.class).get());
        ManagedExecutor managedExecutor = container.instance(ManagedExecutor.class).get();
        assertTrue(managedExecutor instanceof SmallRyeManagedExecutor);
        // Running a task with a wait of at most 10 seconds shows the executor actually does work,
        // not just that it resolves.
        assertEquals(42, managedExecutor.supplyAsync(() -> 42).get(10, TimeUnit.SECONDS));
        assertTrue(container.instance(HttpAuthenticationMechanism.class).get() instanceof BasicAuthenticationMechanism);
        // An anonymous AnnotationLiteral subclass builds the qualifier instance the lookup needs.
        assertArrayEquals(ARGS, container.instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {
        }).get());
        assertTrue(container.instance(JacksonSupport.class).get().configuredNamingStrategy().isEmpty());
        assertTrue(List.of(container.instance(Class[].class, new AnnotationLiteral<KubernetesResources>() {
        }).get()).contains(ConfigMap.class));

        Router router = container.instance(Router.class).get();
        assertSame(((RuntimeValue<?>) context.getValue("proxykey67")).getValue(), router);
        assertSame(router, container.instance(io.vertx.mutiny.ext.web.Router.class).get().getDelegate());
        // A route added after start is served at once, which shows the bean is the live router
        // behind the port.
        router.get("/from-the-bean").handler(routingContext -> routingContext.end("routed"));
        assertEquals("routed", RunnerJar.CLIENT.send(get("/from-the-bean"), HttpResponse.BodyHandlers.ofString()).body());
    }

    @Test
    @Order(2)
    void shutdownWaitsForRequestsInFlightAndRefusesNewOnes() throws Exception {
        // The handler keeps its RoutingContext without answering, so the request stays in flight
        // until the test ends it.
        AtomicReference<RoutingContext> inFlight = new AtomicReference<>();
        CountDownLatch arrived = new CountDownLatch(1);
        Arc.container().instance(Router.class).get().get("/in-flight").handler(routingContext -> {
            inFlight.set(routingContext);
            arrived.countDown();
        });
        CompletableFuture<HttpResponse<String>> inFlightResponse = RunnerJar.CLIENT.sendAsync(get("/in-flight"),
                HttpResponse.BodyHandlers.ofString());
        // Waiting on the latch ensures the request reached the server before stop, so it counts as
        // in flight rather than new.
        assertTrue(arrived.await(10, TimeUnit.SECONDS));
        ShutdownReadinessCheck readiness = Arc.container().select(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE)
                .get();
        assertEquals(HealthCheckResponse.Status.UP, readiness.call().getStatus());

        // stop runs on its own thread because it blocks until the held request ends, which only
        // this thread does.
        Thread stop = new Thread(application::stop);
        stop.start();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Both polling loops share one 10-second deadline.
        while (readiness.call().getStatus() != HealthCheckResponse.Status.DOWN && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        assertEquals(HealthCheckResponse.Status.DOWN, readiness.call().getStatus());
        int status = 0;
        // While shutdown waits, a new request, here to the liveness path, gets 503, and the held
        // request keeps stop alive.
        while (status != 503 && System.nanoTime() < end) {
            status = RunnerJar.CLIENT.send(get("/q/health/live"), HttpResponse.BodyHandlers.ofString()).statusCode();
        }
        assertEquals(503, status);
        assertTrue(stop.isAlive());

        // Ending the held request lets it finish with its body, after which stop returns and the
        // application reports it is not started.
        inFlight.get().end("done");
        assertEquals("done", inFlightResponse.get(10, TimeUnit.SECONDS).body());
        stop.join(TimeUnit.SECONDS.toMillis(10));
        assertTrue(!stop.isAlive() && !application.isStarted());
    }
}
