/*
 * Starts the jar once and checks that each health endpoint answers 200 with a JSON body whose
 * status is UP, including group paths with an arbitrary group name. It also checks that the
 * overall and readiness results include the GracefulShutdown check reporting UP.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthIT {

    @Test
    void healthEndpointsReportUp() throws Exception {
        try (RunnerJar jar = RunnerJar.started()) {
            for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/started",
                    "/q/health/well", "/q/health/group", "/q/health/group/any-name" }) {
                HttpResponse<String> response = jar.get(path);
                assertEquals(200, response.statusCode(), path);
                assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"), path);
                // Whitespace is stripped first, so the check holds whether or not the JSON is
                // pretty-printed.
                assertTrue(response.body().replaceAll("\\s", "").startsWith("{\"status\":\"UP\""), path + ": " + response.body());
            }
            for (String path : new String[] { "/q/health", "/q/health/ready" }) {
                assertTrue(jar.get(path).body().replaceAll("\\s", "")
                        .contains("{\"name\":\"GracefulShutdown\",\"status\":\"UP\"}"), path);
            }
        }
    }
}
