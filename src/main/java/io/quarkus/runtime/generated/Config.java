/*
 * Fills plain config-root objects from SmallRye config by reflection and exposes them as static
 * fields for the startup tasks. Each read builds a SmallRyeConfig, installs it as the process-wide
 * config, then calls initRoot for each root. initRoot computes the root's prefix and snapshots the
 * property names. initGroup walks the fields and, through readValue, recurses into nested groups
 * and maps until each leaf is converted with the converter chosen by converter. Build-time roots
 * are final; bootstrap and run-time roots are volatile and replaced whenever their read method
 * runs.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.ConfigSourceProvider;
import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * The generated config class: holds the config roots that the startup tasks read and fills them from
 * the SmallRye config. BUILD_AND_RUN_TIME_FIXED roots are read at class initialisation, the BOOTSTRAP
 * root by {@link #createBootstrapConfig()} and the RUN_TIME roots by {@link #readConfig(List)}.
 * A root is named by its {@code @ConfigRoot}, a member by its {@code @ConfigItem} or its hyphenated
 * field name; {@code ConfigItem.PARENT} keeps the enclosing name, and the keys of a map are the
 * segments that follow the map's name in the property names present.
 */
public final class Config {

    /** Run-time defaults that the extensions register. */
    static final Map<String, String> RUN_TIME_DEFAULTS = Map.of(
            "io.smallrye.health.delayChecksInitializations", "true",
            "quarkus.log.console.darken", "0");

    /** Run-time config builders that the extensions register. */
    static final List<String> RUN_TIME_CONFIG_BUILDERS = List.of("io.quarkus.vertx.http.runtime.VertxConfigBuilder");

    /** What the optional converters give for a property that is not set. */
    private static final Set<Object> EMPTY_OPTIONALS = Set.of(Optional.empty(), OptionalInt.empty(), OptionalLong.empty(),
            OptionalDouble.empty());

    /**
     * Set by createBootstrapConfig before the bootstrap root is read, so it already points at the
     * new instance even if that read throws.
     */
    public static volatile Config INSTANCE;

    /**
     * Assigned once while the class initialises, from a config built for the NORMAL launch mode.
     */
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static final io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig KubernetesClientBuildConfig;
    public static final io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig;
    public static final io.quarkus.runtime.TlsConfig TlsConfig;

    public static volatile io.quarkus.kubernetes.config.runtime.KubernetesConfigSourceConfig KubernetesConfigSourceConfig;

    /**
     * Null until readConfig runs; each call replaces all ten of these roots with newly built
     * objects, and volatile makes the new references visible to other threads.
     */
    public static volatile io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig;
    public static volatile io.quarkus.runtime.configuration.ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static volatile io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static volatile io.quarkus.logging.json.runtime.JsonLogConfig JsonLogConfig_2;
    public static volatile io.quarkus.runtime.logging.LogConfig LogConfig_2;
    public static volatile io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration ManagementInterfaceConfiguration;
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;

    static {
        // initRoot reads from the config object passed in, not from the installed one, so
        // installing first does not change what these roots get.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, false, LaunchMode.NORMAL).build();
        installConfiguration(config);
        HttpBuildTimeConfig = initRoot(config, new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
        KubernetesClientBuildConfig = initRoot(config, new io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig());
        LiveReloadConfig_2 = initRoot(config, new io.quarkus.runtime.LiveReloadConfig());
        LogBuildTimeConfig = initRoot(config, new io.quarkus.runtime.logging.LogBuildTimeConfig());
        ManagementInterfaceBuildTimeConfig = initRoot(config,
                new io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig());
        TlsConfig = initRoot(config, new io.quarkus.runtime.TlsConfig());
    }

    private Config() {
    }

    /**
     * Calling this empty method runs the static initialiser above if it has not run yet, which is
     * how ApplicationImpl loads the build-time roots.
     */
    public static void ensureInitialized() {
    }

    public static Config createBootstrapConfig() {
        Config instance = new Config();
        INSTANCE = instance;
        instance.readBootstrapConfig();
        return instance;
    }

    public void readBootstrapConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, true, false, LaunchMode.NORMAL).build();
        installConfiguration(config);
        KubernetesConfigSourceConfig = initRoot(config, new io.quarkus.kubernetes.config.runtime.KubernetesConfigSourceConfig());
    }

    public void readConfig(List<ConfigSourceProvider> sourceProviders) {
        // Defaults from RUN_TIME_DEFAULTS and the given source providers go into the builder
        // first; the builders named in RUN_TIME_CONFIG_BUILDERS are applied next, and then the
        // config is built.
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true, false, false, LaunchMode.NORMAL);
        builder.withDefaultValues(RUN_TIME_DEFAULTS);
        ConfigUtils.addSourceProviders(builder, sourceProviders);
        SmallRyeConfig config = ConfigUtils.configBuilder(builder, RUN_TIME_CONFIG_BUILDERS).build();
        installConfiguration(config);
        BannerRuntimeConfig = initRoot(config, new io.quarkus.runtime.BannerRuntimeConfig());
        ConfigurationRuntimeConfig = initRoot(config, new io.quarkus.runtime.configuration.ConfigurationRuntimeConfig());
        ConsoleRuntimeConfig = initRoot(config, new io.quarkus.runtime.console.ConsoleRuntimeConfig());
        HttpConfiguration_2 = initRoot(config, new io.quarkus.vertx.http.runtime.HttpConfiguration());
        JsonLogConfig_2 = initRoot(config, new io.quarkus.logging.json.runtime.JsonLogConfig());
        LogConfig_2 = initRoot(config, new io.quarkus.runtime.logging.LogConfig());
        ManagementInterfaceConfiguration = initRoot(config,
                new io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration());
        ShutdownConfig = initRoot(config, new io.quarkus.runtime.shutdown.ShutdownConfig());
        ThreadPoolConfig = initRoot(config, new io.quarkus.runtime.ThreadPoolConfig());
        VertxConfiguration = initRoot(config, new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
    }

    private static void installConfiguration(SmallRyeConfig config) {
        // Makes the new config the one QuarkusConfigFactory hands out, then releases whatever
        // config the MicroProfile resolver currently holds, so a later ConfigProvider lookup does
        // not return the older cached one.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            // An IllegalStateException from getConfig or releaseConfig is swallowed, so installing
            // never fails on that exception.
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
        }
    }

    static <T> T initRoot(SmallRyeConfig config, T root) {
        // Roots given to this method must be annotated with @ConfigRoot, whose prefix and name
        // form the property prefix.
        ConfigRoot configRoot = root.getClass().getAnnotation(ConfigRoot.class);
        String name = configRoot.name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // Each suffix strip runs once, in this order. For example, ThreadPoolConfig becomes
            // ThreadPool and ManagementInterfaceBuildTimeConfig becomes ManagementInterface.
            // ConfigurationRuntimeConfig becomes Configuration, because Configuration is no longer
            // a suffix when the first pass runs.
            name = StringUtil.hyphenate(root.getClass().getSimpleName()
                    .replaceFirst("(Configuration|Config)$", "")
                    .replaceFirst("(Runtime|RunTime|BuildTime|Bootstrap)$", ""));
        }
        // Property names are copied once per root, so every map inside the root's tree finds its
        // keys in the same snapshot.
        List<String> propertyNames = new ArrayList<>();
        config.getPropertyNames().forEach(propertyNames::add);
        initGroup(config, propertyNames, configRoot.prefix() + "." + name, root);
        return root;
    }

    private static void initGroup(SmallRyeConfig config, List<String> propertyNames, String prefix, Object group) {
        // Walks from the concrete class up to, but not including, Object, so inherited fields are
        // filled too; subclass fields are handled before superclass ones.
        for (Class<?> type = group.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isSynthetic() || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String itemName = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                String name;
                // A field without @ConfigItem counts as hyphenated with no default. With prefix
                // quarkus.http and a field named port, ELEMENT_NAME reads quarkus.http.port, a
                // given item name x reads quarkus.http.x, and PARENT reads quarkus.http itself.
                if (itemName.equals(ConfigItem.PARENT)) {
                    name = prefix;
                } else if (itemName.equals(ConfigItem.ELEMENT_NAME)) {
                    name = prefix + "." + field.getName();
                } else if (itemName.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                    name = prefix + "." + StringUtil.hyphenate(field.getName());
                } else {
                    name = prefix + "." + itemName;
                }
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                // Lets private fields be written. A reflective failure from set, or from creating
                // a group or converter, is rethrown as IllegalStateException naming the property.
                field.setAccessible(true);
                try {
                    Object value = readValue(config, propertyNames, name, field.getGenericType(), defaultValue,
                            convertWith == null ? null : convertWith.value());
                    // A null result leaves the field at the value the group's constructor gave it.
                    if (value != null) {
                        field.set(group, value);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to set " + name, e);
                }
            }
        }
    }

    private static Object readValue(SmallRyeConfig config, List<String> propertyNames, String name, Type type,
            String defaultValue, Class<? extends Converter<?>> convertWith) throws ReflectiveOperationException {
        Class<?> rawType = rawType(type);
        // A nested @ConfigGroup is built with its no-argument constructor and filled using this
        // item's name as its prefix.
        if (rawType.isAnnotationPresent(ConfigGroup.class)) {
            Object group = rawType.getDeclaredConstructor().newInstance();
            initGroup(config, propertyNames, name, group);
            return group;
        }
        if (rawType == Map.class) {
            Map<String, Object> map = new LinkedHashMap<>();
            // The value type is the second type argument, so a map field must be declared with
            // type parameters; map keys are always Strings.
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            for (String key : mapKeys(propertyNames, name)) {
                // Each entry reuses the field's default and converter. With name quarkus.a and the
                // properties quarkus.a."x.y".z and quarkus.a.b, the keys are "x.y" and b. The
                // lookup keeps the quotes, and the stored key drops them, giving the entries x.y
                // and b.
                Object value = readValue(config, propertyNames, name + "." + key, valueType, defaultValue, convertWith);
                if (value != null) {
                    map.put(key.replace("\"", ""), value);
                }
            }
            return map;
        }
        Converter<?> converter = converter(config, type, convertWith);
        // With an Optional converter, the lookup can yield an empty Optional inside a present one;
        // the filter treats that as unset, like a missing property.
        Optional<?> value = config.getOptionalValue(name, converter).filter(v -> !EMPTY_OPTIONALS.contains(v));
        // An explicit default is used only when no value is set, and it goes through the same
        // converter as a real value.
        if (value.isEmpty() && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            return converter.convert(defaultValue);
        }
        if (value.isEmpty() && (rawType == Optional.class || rawType == OptionalInt.class
                || rawType == OptionalLong.class || rawType == OptionalDouble.class)) {
            // With no value and no default, optional fields get what their converter returns for
            // an empty string instead of staying null; every other type gets null.
            return converter.convert("");
        }
        return value.orElse(null);
    }

    /** The segments that follow {@code name} in the property names present, quotes kept. */
    private static Set<String> mapKeys(List<String> propertyNames, String name) {
        // Insertion-ordered, so keys appear in the order of their first matching property name,
        // and duplicates collapse into one.
        Set<String> keys = new LinkedHashSet<>();
        String prefix = name + ".";
        for (String propertyName : propertyNames) {
            if (propertyName.startsWith(prefix)) {
                String rest = propertyName.substring(prefix.length());
                // A quoted key ends after its closing quote; otherwise it ends at the next dot. If
                // there is no closing quote, end is 0, and if there is no dot it is -1; in both
                // cases the whole rest becomes the key.
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                keys.add(end <= 0 ? rest : rest.substring(0, end));
            }
        }
        return keys;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(SmallRyeConfig config, Type type, Class<? extends Converter<?>> convertWith)
            throws ReflectiveOperationException {
        // Containers are checked before convertWith, so a @ConvertWith class applies to the
        // element of an Optional, List or Set. OptionalInt, OptionalLong and OptionalDouble always
        // use the built-in number converters and ignore convertWith.
        Class<?> rawType = rawType(type);
        if (rawType == Optional.class) {
            return Converters.newOptionalConverter(converter(config, typeArgument(type), convertWith));
        } else if (rawType == OptionalInt.class) {
            return Converters.newOptionalIntConverter(config.requireConverter(Integer.class));
        } else if (rawType == OptionalLong.class) {
            return Converters.newOptionalLongConverter(config.requireConverter(Long.class));
        } else if (rawType == OptionalDouble.class) {
            return Converters.newOptionalDoubleConverter(config.requireConverter(Double.class));
        } else if (rawType == List.class) {
            return Converters.newCollectionConverter(converter(config, typeArgument(type), convertWith),
                    ConfigUtils.listFactory());
        } else if (rawType == Set.class) {
            return Converters.newCollectionConverter(converter(config, typeArgument(type), convertWith),
                    ConfigUtils.setFactory());
        } else if (convertWith != null) {
            return convertWith.getDeclaredConstructor().newInstance();
        } else if (rawType.isEnum()) {
            // Without a custom converter, enums use HyphenateEnumConverter. All other types need a
            // converter registered with the config, and requireConverter fails when there is none.
            return new HyphenateEnumConverter(rawType);
        }
        return config.requireConverter(rawType);
    }

    private static Type typeArgument(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * Field types must be a class or a parameterized type, since anything else is cast straight to
     * Class.
     */
    private static Class<?> rawType(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
