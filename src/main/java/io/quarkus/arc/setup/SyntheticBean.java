/*
 * Describes one synthetic bean to the Arc container with values fixed at construction, and creates
 * its instance lazily. On every call, create looks the identifier up in the static
 * ArcRecorder.syntheticBeanProviders map and applies the function found there. A provider
 * therefore only has to be registered before the first instance is requested, not before this
 * object is built. get sends Dependent beans straight to create and leaves every other scope to
 * the container's active context for that scope, which calls back into create when it needs a new
 * instance.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

/**
 * A synthetic bean that a build step registered by identifier: its instance is made by the function
 * that {@code SyntheticBeansProcessor} put under that identifier in
 * {@link ArcRecorder#syntheticBeanProviders}.
 */
public class SyntheticBean implements InjectableBean<Object> {

    /**
     * Key into ArcRecorder.syntheticBeanProviders; it must equal the key the provider was
     * registered under, or create throws.
     */
    private final String identifier;
    private final Class<?> implClass;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Class<? extends Annotation> scope;
    private final boolean defaultBean;

    public SyntheticBean(String identifier, Class<?> implClass, Set<Type> types, Set<Annotation> qualifiers,
            Class<? extends Annotation> scope, boolean defaultBean) {
        this.identifier = identifier;
        this.implClass = implClass;
        this.types = types;
        this.qualifiers = qualifiers;
        this.scope = scope;
        this.defaultBean = defaultBean;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return implClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public boolean isDefaultBean() {
        return defaultBean;
    }

    @Override
    public Object create(CreationalContext<Object> creationalContext) {
        Function<SyntheticCreationalContext<?>, ?> provider = ArcRecorder.syntheticBeanProviders.get(identifier);
        if (provider == null) {
            // The message names both the bean class and the identifier, which tells apart beans of
            // one class such as the two EventLoopGroup beans.
            throw new CreationException("Synthetic bean instance for " + implClass.getName()
                    + " not initialized yet: " + identifier);
        }
        // Both extra maps are empty, so the provider receives only the wrapped creational context.
        return provider.apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of()));
    }

    @Override
    public Object get(CreationalContext<Object> creationalContext) {
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
