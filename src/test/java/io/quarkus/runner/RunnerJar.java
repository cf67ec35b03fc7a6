package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The runner jar started as a user starts it, {@code java -D... -jar target/...-runner.jar}, on a free
 * port unless one is given; collects what it prints.
 */
final class RunnerJar implements AutoCloseable {

    static final HttpClient CLIENT = HttpClient.newHttpClient();

    final Process process;
    final int port;
    /**
     * StringBuffer is used because the reader thread appends while the test thread reads.
     */
    private final StringBuffer output = new StringBuffer();
    private final Thread reader;

    private RunnerJar(Process process, int port) {
        this.process = process;
        this.port = port;
        // Drains the output so the process never blocks on a full pipe. The loop ends when the
        // stream closes with the process.
        reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = lines.readLine()) != null;) {
                    output.append(line).append('\n');
                }
            } catch (IOException ignored) {
            }
        });
        // As a daemon, the reader does not keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
    }

    static RunnerJar start(String... properties) throws IOException {
        int port = freePort();
        List<String> command = new ArrayList<>(List.of("-Dquarkus.http.port=" + port));
        command.addAll(List.of(properties));
        return start(port, command);
    }

    /** Starts the jar with the properties given, that set the port elsewhere. */
    static RunnerJar start(int port, List<String> properties) throws IOException {
        List<String> command = new ArrayList<>(List.of("java"));
        command.addAll(properties);
        // The system property runner.jar must name the jar; List.of throws NullPointerException
        // when it is unset.
        command.addAll(List.of("-jar", System.getProperty("runner.jar")));
        // Standard error is merged into the same output that await() searches.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        return new RunnerJar(process, port);
    }

    /** Starts the jar and waits for its startup line. */
    static RunnerJar started(String... properties) throws Exception {
        RunnerJar jar = start(properties);
        jar.await("Listening on");
        return jar;
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    String output() {
        return output.toString();
    }

    /** Waits until the output holds {@code text}, or the process has ended. */
    String await(String text) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!output().contains(text) && System.nanoTime() < end) {
            // Once the process has ended, a short pause lets the reader append its last lines
            // before the final check.
            if (!process.isAlive()) {
                Thread.sleep(200);
                break;
            }
            Thread.sleep(50);
        }
        // Fails after 60 seconds, or once the process has ended without printing the text.
        assertTrue(output().contains(text), () -> "expected '" + text + "' in:\n" + output());
        // Returns everything printed so far, not only the output up to the text.
        return output();
    }

    /** Sends SIGTERM, as {@code kill} does, and returns the exit code. */
    int stop() throws InterruptedException {
        process.toHandle().destroy();
        return exitCode();
    }

    /** Waits for the process to end and returns its exit code. */
    int exitCode() throws InterruptedException {
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the process did not end");
        // Joining the reader makes output() complete once this returns.
        reader.join(10000);
        return process.exitValue();
    }

    HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return send(request(path));
    }

    HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    @Override
    public void close() {
        process.destroy();
        try {
            process.waitFor(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
    }
}
