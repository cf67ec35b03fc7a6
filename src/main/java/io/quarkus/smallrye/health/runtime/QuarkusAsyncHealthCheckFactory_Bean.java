/*
 * Tells the Arc container how to make the application-scoped QuarkusAsyncHealthCheckFactory,
 * offered under its own type and as AsyncHealthCheckFactory. As an alternative of priority 1, it
 * is chosen over a plain bean of AsyncHealthCheckFactory. create builds the factory and sets its
 * vertx field. get routes through the ApplicationScoped context, which calls create lazily.
 */
package io.quarkus.smallrye.health.runtime;

import java.lang.reflect.Type;
import java.util.Set;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.vertx.core.Vertx;

/**
 * The bean of {@link QuarkusAsyncHealthCheckFactory}, the {@code @Alternative @Priority(1)} that
 * replaces the health check factory; its {@code @Inject Vertx} comes from the container.
 */
public class QuarkusAsyncHealthCheckFactory_Bean implements InjectableBean<QuarkusAsyncHealthCheckFactory> {

    @Override
    public String getIdentifier() {
        return "io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(QuarkusAsyncHealthCheckFactory.class, AsyncHealthCheckFactory.class, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return QuarkusAsyncHealthCheckFactory.class;
    }

    @Override
    public Class<ApplicationScoped> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public boolean isAlternative() {
        return true;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public QuarkusAsyncHealthCheckFactory create(CreationalContext<QuarkusAsyncHealthCheckFactory> creationalContext) {
        QuarkusAsyncHealthCheckFactory factory = new QuarkusAsyncHealthCheckFactory();
        // The Vertx bean is looked up when the factory is created, so it must already resolve in
        // the container by then.
        factory.vertx = Arc.container().instance(Vertx.class).get();
        return factory;
    }

    @Override
    public QuarkusAsyncHealthCheckFactory get(CreationalContext<QuarkusAsyncHealthCheckFactory> creationalContext) {
        return Arc.container().getActiveContext(ApplicationScoped.class).get(this, creationalContext);
    }
}
