/*
 * Runs the packaged jar twice with quarkus.http.root-path changed from its build-time value. By
 * default the start goes on and the output warns of the mismatch. With
 * build-time-mismatch-at-runtime set to fail, the process exits non-zero and prints the same
 * message.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BuildTimeConfigIT {

    /**
     * The expected message quotes both the runtime value and the build-time value.
     */
    static final String MISMATCH = "quarkus.http.root-path is set to '/api' but it is build time fixed to '/'";

    @Test
    void changedBuildTimePropertyIsWarnedAboutOrFailsTheStart() throws Exception {
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.http.root-path=/api")) {
            String output = jar.output();
            assertTrue(output.contains("Build time property cannot be changed at runtime"), output);
            assertTrue(output.contains(MISMATCH), output);
        }
        try (RunnerJar jar = RunnerJar.start("-Dquarkus.http.root-path=/api",
                "-Dquarkus.configuration.build-time-mismatch-at-runtime=fail")) {
            assertNotEquals(0, jar.exitCode());
            assertTrue(jar.output().contains("Build time property cannot be changed at runtime"), jar.output());
            assertTrue(jar.output().contains(MISMATCH), jar.output());
        }
    }
}
