/*
 * Starts a fabric8 mock Kubernetes API server in CRUD mode once for the class, stores a ConfigMap
 * and a Secret in namespace demo, and launches the runner jar pointed at that server. The
 * ConfigMap carries the HTTP port and turns off JSON console logs, and the Secret carries a CORS
 * setting, so each test can tell from the jar's output and responses whether the values were read.
 * The mock server runs from serveConfig until stop, and every call to start needs it running
 * because start reads its port.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.fabric8.kubernetes.api.model.ConfigMapBuilder;
import io.fabric8.kubernetes.api.model.SecretBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.server.mock.KubernetesCrudDispatcher;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.fabric8.mockwebserver.Context;
import okhttp3.mockwebserver.MockWebServer;

/**
 * ConfigMaps and Secrets served by the fabric8 mock API server in CRUD mode, the served package that the
 * stand-in in stubs/ hands on to.
 */
class KubernetesConfigIT {

    static KubernetesMockServer server;
    static int port;

    @BeforeAll
    static void serveConfig() throws Exception {
        // Chosen up front because the jar gets its HTTP port only from the ConfigMap below, and
        // the tests must know that port to check the listening line and send requests.
        port = RunnerJar.freePort();
        server = new KubernetesMockServer(new Context(), new MockWebServer(), new HashMap<>(),
                new KubernetesCrudDispatcher(), false);
        // Port 0 lets the system pick a free port, which start reads back through getPort.
        server.init(InetAddress.getLoopbackAddress(), 0);
        // Closing the client ends only this connection; the mock server keeps the stored resources
        // until destroy.
        try (KubernetesClient client = server.createClient()) {
            client.configMaps().inNamespace("demo").resource(new ConfigMapBuilder().withNewMetadata()
                    .withName("app-config").endMetadata()
                    .withData(Map.of("quarkus.http.port", String.valueOf(port), "quarkus.log.console.json", "false")).build()).create();
            // Secret data values are base64-encoded, as the Kubernetes API expects for the data
            // field.
            client.secrets().inNamespace("demo").resource(new SecretBuilder().withNewMetadata()
                    .withName("app-secret").endMetadata()
                    .withData(Map.of("quarkus.http.cors", "dHJ1ZQ==")).build()).create();
        }
    }

    @AfterAll
    static void stop() {
        server.destroy();
    }

    static RunnerJar start(String... properties) throws Exception {
        // No -Dquarkus.http.port is added here, because RunnerJar.start(int, List) passes the
        // properties unchanged, so the port must come from the ConfigMap or from the caller's
        // properties.
        List<String> all = new ArrayList<>(List.of("-Dquarkus.kubernetes-config.enabled=true",
                "-Dquarkus.kubernetes-client.api-server-url=http://127.0.0.1:" + server.getPort(),
                "-Dquarkus.kubernetes-client.namespace=demo"));
        all.addAll(List.of(properties));
        return RunnerJar.start(port, all);
    }

    @Test
    void configMapAndSecretConfigureTheServer() throws Exception {
        try (RunnerJar jar = start("-Dquarkus.kubernetes-config.config-maps=app-config",
                "-Dquarkus.kubernetes-config.secrets=app-secret")) {
            String output = jar.await("Listening on");
            assertTrue(output.contains("Listening on: http://0.0.0.0:" + port), output);
            // The ConfigMap's quarkus.log.console.json=false must override the JSON default, so no
            // output line may begin a JSON object.
            assertFalse(output.contains("{\"timestamp\""), output);
            String origin = "http://localhost:" + port;
            // The preflight must echo the origin back, which holds only if the CORS value from the
            // Secret reached the server.
            assertEquals(origin, CorsIT.preflight(jar, origin).headers().firstValue("Access-Control-Allow-Origin")
                    .orElse(null));
        }
    }

    @Test
    void missingConfigMapStopsTheStartUnlessAllowed() throws Exception {
        try (RunnerJar jar = start("-Dquarkus.kubernetes-config.config-maps=missing")) {
            // exitCode waits up to 60 seconds for the process to end; a nonzero code shows that
            // the missing ConfigMap aborted startup.
            assertNotEquals(0, jar.exitCode());
            assertTrue(jar.output().contains("ConfigMap 'missing' not found"), jar.output());
        }
        // With the check relaxed the jar starts anyway, and the port is passed directly because
        // the missing ConfigMap cannot supply it; the not-found message is still logged.
        try (RunnerJar jar = start("-Dquarkus.kubernetes-config.config-maps=missing",
                "-Dquarkus.kubernetes-config.fail-on-missing-config=false", "-Dquarkus.http.port=" + port)) {
            String output = jar.await("Listening on");
            assertTrue(output.contains("ConfigMap 'missing' not found"), output);
        }
    }
}
