/*
 * Reads configuration once from a single properties source through
 * Config.createBootstrapConfig().readConfig, then checks the static config objects that Config
 * fills. Tests read public fields directly and private ones through field, which uses reflection
 * on a field declared by the object's own class. Properties left out of the source show the
 * defaults and converters that Config applies.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigSource;
import org.eclipse.microprofile.config.spi.ConfigSourceProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig.BuildTimeMismatchAtRuntime;
import io.quarkus.runtime.logging.CategoryConfig;
import io.smallrye.config.PropertiesConfigSource;

/**
 * The config roots as {@code RuntimeConfigSetup} reads them, with a source provider handed in.
 */
class ConfigTest {

    @BeforeAll
    static void readConfig() {
        // One source named test with ordinal 500; the category key is quoted because
        // io.quarkus.arc contains dots that would otherwise split the name.
        ConfigSourceProvider provider = classLoader -> List.<ConfigSource> of(new PropertiesConfigSource(Map.of(
                "quarkus.log.console.json", "false",
                "quarkus.log.file.json.pretty-print", "true",
                "quarkus.log.category.\"io.quarkus.arc\".level", "WARN",
                "quarkus.log.category.\"io.quarkus.arc\".handlers", "first,second",
                "quarkus.log.category.vertx.level", "ERROR",
                "quarkus.http.cors.origins", " http://a.example , http://b.example ",
                "quarkus.configuration.build-time-mismatch-at-runtime", "fail"), "test", 500));
        Config.createBootstrapConfig().readConfig(List.of(provider));
    }

    static Object field(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields of the exact runtime class, not inherited ones, and
        // throws NoSuchFieldException when the name is absent.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    void namedGroupTakesItsItemNameAndParentItemTheGroupName() throws Exception {
        Object consoleJson = field(Config.JsonLogConfig_2, "consoleJson");
        Object fileJson = field(Config.JsonLogConfig_2, "fileJson");
        // The console group is off only because the source sets it; pretty-print is set for the
        // file group alone, so the console group keeps false.
        assertEquals(false, field(consoleJson, "enable"));
        assertEquals(true, field(fileJson, "enable"));
        assertEquals(true, field(fileJson, "prettyPrint"));
        assertEquals(false, field(consoleJson, "prettyPrint"));
    }

    @Test
    void mapOfGroupsIsKeyedByThePropertyNamesPresent() throws Exception {
        Map<String, CategoryConfig> categories = Config.LogConfig_2.categories;
        // Keys appear without their quotes, and only the two categories named in the source are
        // present.
        assertEquals(Set.of("io.quarkus.arc", "vertx"), categories.keySet());
        // Config levels map to java.util.logging levels: WARN to WARNING here, and ERROR to SEVERE
        // below.
        assertEquals(Level.WARNING, categories.get("io.quarkus.arc").getLevel().getLevel());
        // The comma-separated handlers value becomes a list; vertx sets none, so its handlers stay
        // empty and useParentHandlers keeps true.
        assertEquals(Optional.of(List.of("first", "second")), field(categories.get("io.quarkus.arc"), "handlers"));
        assertEquals(Level.SEVERE, categories.get("vertx").getLevel().getLevel());
        assertEquals(Optional.empty(), field(categories.get("vertx"), "handlers"));
        assertEquals(true, field(categories.get("vertx"), "useParentHandlers"));
    }

    @Test
    void defaultsConvertersAndRegisteredDefaultsApply() {
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
        assertFalse(Config.HttpConfiguration_2.corsEnabled);
        // The origins value is split on commas and each item is trimmed, so the surrounding spaces
        // vanish.
        assertEquals(Optional.of(List.of("http://a.example", "http://b.example")), Config.HttpConfiguration_2.cors.origins);
        assertEquals(BuildTimeMismatchAtRuntime.fail, Config.ConfigurationRuntimeConfig.buildTimeMismatchAtRuntime);
        assertEquals(Optional.empty(), Config.ShutdownConfig.timeout);
        // 10240 * 1024 = 10485760 bytes, the body size limit when none is set.
        assertEquals(10240 * 1024L, Config.HttpConfiguration_2.limits.maxBodySize.orElseThrow().asLongValue());
        assertEquals("/", Config.HttpBuildTimeConfig.rootPath);
        // This property is not in the source, so its true value must come from a default
        // registered with the config.
        assertTrue(ConfigProvider.getConfig().getValue("io.smallrye.health.delayChecksInitializations", Boolean.class));
    }
}
