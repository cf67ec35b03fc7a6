/*
 * Stand-in for the Kubernetes API server (not the real one, which this machine lacks): the fabric8
 * mock server in CRUD mode serving ConfigMaps and Secrets to the server's Kubernetes config source.
 */
package stubs;

import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.server.mock.KubernetesCrudDispatcher;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.fabric8.mockwebserver.Context;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The API server that the server reads ConfigMaps and Secrets from when
 * {@code quarkus.kubernetes-config.enabled=true}: the fabric8 mock server in CRUD mode, listening on
 * loopback and loaded with the ConfigMap and Secret YAML files given.
 * <p>
 * Usage: {@code KubernetesApiServer <port> <resource.yaml>...}; prints the URL it listens on.
 */
public class KubernetesApiServer {

    public static void main(String[] args) throws Exception {
        KubernetesMockServer server = new KubernetesMockServer(new Context(), new MockWebServer(), new HashMap<>(),
                new KubernetesCrudDispatcher(), false);
        // Listens on loopback over plain HTTP, unlike a real Kubernetes API server, which serves
        // HTTPS.
        server.init(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0]));
        try (KubernetesClient client = server.createClient()) {
            for (int i = 1; i < args.length; i++) {
                try (InputStream resources = Files.newInputStream(Path.of(args[i]))) {
                    client.load(resources).createOrReplace();
                }
            }
        }
        System.out.println("Kubernetes API server stand-in listening on http://127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
