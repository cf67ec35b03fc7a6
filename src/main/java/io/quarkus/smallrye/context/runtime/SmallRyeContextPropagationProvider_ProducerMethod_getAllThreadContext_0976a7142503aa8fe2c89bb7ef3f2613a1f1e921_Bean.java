/*
 * Describes to the Arc container a singleton default bean of type SmallRyeThreadContext, made by
 * calling getAllThreadContext on a new SmallRyeContextPropagationProvider. get asks the active
 * Singleton context, which calls create only while it holds no instance.
 */
package io.quarkus.smallrye.context.runtime;

import java.lang.reflect.Type;
import java.util.Set;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.context.ThreadContext;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.smallrye.context.SmallRyeThreadContext;

/**
 * The bean of the {@code @Produces @Singleton @DefaultBean} method
 * {@link SmallRyeContextPropagationProvider#getAllThreadContext()}, the {@link ThreadContext} that the
 * managed executor is built with.
 */
public class SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_0976a7142503aa8fe2c89bb7ef3f2613a1f1e921_Bean
        implements InjectableBean<SmallRyeThreadContext> {

    @Override
    public String getIdentifier() {
        return "0976a7142503aa8fe2c89bb7ef3f2613a1f1e921";
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public Set<Type> getTypes() {
        // An injection point asking for ThreadContext resolves here, but the provider class itself
        // is not among these types.
        return Set.of(SmallRyeThreadContext.class, ThreadContext.class, Object.class);
    }

    @Override
    public Class<?> getBeanClass() {
        return SmallRyeContextPropagationProvider.class;
    }

    @Override
    public Class<Singleton> getScope() {
        return Singleton.class;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean it yields to any other bean of these types.
        return true;
    }

    @Override
    public SmallRyeThreadContext create(CreationalContext<SmallRyeThreadContext> creationalContext) {
        // The provider object exists only for this call and is not kept.
        return new SmallRyeContextPropagationProvider().getAllThreadContext();
    }

    @Override
    public SmallRyeThreadContext get(CreationalContext<SmallRyeThreadContext> creationalContext) {
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }
}
