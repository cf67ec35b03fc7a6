/*
 * Starts the jar with plain console logs and checks its startup lines, a 404 for an unknown path,
 * and that SIGTERM ends it with code 143 after a shutdown line.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartStopIT {

    @Test
    void startsListensAndStopsOnSigterm() throws Exception {
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.console.json=false")) {
            // started waited only for the listening line; the features line may be printed after
            // it.
            String output = jar.await("Installed features: ");
            assertTrue(output.contains("server-dist 2.4.0.Alpha2 on JVM (powered by Quarkus 3.2.3.Final) started in "),
                    output);
            assertTrue(output.contains("Listening on: http://0.0.0.0:" + jar.port), output);
            assertTrue(output.contains("Installed features: [cdi, kubernetes-client, resteasy-jackson, "
                    + "smallrye-context-propagation, smallrye-health, vertx]"), output);
            assertEquals(404, jar.get("/no/such/path").statusCode());

            // 143 is 128 plus 15, the number of SIGTERM, the usual exit code of a JVM ended by
            // that signal.
            assertEquals(143, jar.stop());
            assertTrue(jar.await("server-dist stopped in ").contains("stopped in"));
        }
    }
}
