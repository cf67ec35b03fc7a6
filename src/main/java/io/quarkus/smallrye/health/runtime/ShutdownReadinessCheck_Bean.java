/*
 * Registers ShutdownReadinessCheck with the Arc container as a singleton HealthCheck bean carrying
 * the Readiness and Any qualifiers. create uses the no-argument constructor, and get returns the
 * instance held by the Singleton context.
 */
package io.quarkus.smallrye.health.runtime;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

/**
 * The bean of {@link ShutdownReadinessCheck}, the readiness check that turns DOWN on shutdown.
 */
public class ShutdownReadinessCheck_Bean implements InjectableBean<ShutdownReadinessCheck> {

    @Override
    public String getIdentifier() {
        return "io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(ShutdownReadinessCheck.class, HealthCheck.class, Object.class);
    }

    @Override
    public Set<Annotation> getQualifiers() {
        // Readiness places the check among the checks selected by that qualifier, and Any places
        // it among all checks; without Readiness it would drop out of readiness results but stay
        // in the Any selection.
        return Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE);
    }

    @Override
    public Class<?> getBeanClass() {
        return ShutdownReadinessCheck.class;
    }

    @Override
    public Class<Singleton> getScope() {
        return Singleton.class;
    }

    @Override
    public ShutdownReadinessCheck create(CreationalContext<ShutdownReadinessCheck> creationalContext) {
        return new ShutdownReadinessCheck();
    }

    @Override
    public ShutdownReadinessCheck get(CreationalContext<ShutdownReadinessCheck> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
