/*
 * Sends CORS preflight requests to the health path across three runs of the jar: CORS on with no
 * origin list, on with one allowed origin, and off. With no list, the server's own origin is
 * echoed back. With a list, a listed origin is echoed, while another is refused with 403 and no
 * allow-origin header. With CORS off, no access-control header appears at all.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class CorsIT {

    /**
     * A preflight is an OPTIONS request with an empty body and Origin and
     * Access-Control-Request-Method headers.
     */
    static HttpResponse<String> preflight(RunnerJar jar, String origin) throws Exception {
        return jar.send(jar.request("/q/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "GET"));
    }

    @Test
    void corsFilterAnswersPreflightsOnlyWhenEnabled() throws Exception {
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.http.cors=true")) {
            // Built from the jar's own port, this origin is the server's own.
            String sameOrigin = "http://localhost:" + jar.port;
            assertEquals(sameOrigin, preflight(jar, sameOrigin).headers().firstValue("Access-Control-Allow-Origin")
                    .orElse(null));
        }
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.http.cors=true", "-Dquarkus.http.cors.origins=http://a.example")) {
            assertEquals("http://a.example", preflight(jar, "http://a.example").headers()
                    .firstValue("Access-Control-Allow-Origin").orElse(null));
            HttpResponse<String> refused = preflight(jar, "http://b.example");
            assertEquals(403, refused.statusCode());
            assertFalse(refused.headers().firstValue("Access-Control-Allow-Origin").isPresent());
        }
        try (RunnerJar jar = RunnerJar.started()) {
            HttpResponse<String> response = preflight(jar, "http://a.example");
            assertFalse(response.headers().map().keySet().stream().anyMatch(name -> name.startsWith("access-control")),
                    response.headers().toString());
        }
    }
}
