/*
 * Starts the runner jar with different logging properties and inspects where the startup line goes
 * and in what form: console, file or a local UDP syslog socket. STARTED marks the line that
 * io.quarkus logs at INFO on startup, isJson recognises its JSON form by its prefix and fields,
 * and lineWith picks out the first line holding a given text. The expectations are that JSON is
 * the default for both console and file, and that the banner appears only in plain-text console
 * output.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingIT {

    static final String STARTED = "server-dist 2.4.0.Alpha2 on JVM";
    static final String BANNER = "Powered by Quarkus 3.2.3.Final";

    static String lineWith(String text, String output) {
        // orElseThrow fails the test with NoSuchElementException when no line holds the text.
        return output.lines().filter(line -> line.contains(text)).findFirst().orElseThrow();
    }

    static boolean isJson(String line) {
        return line.startsWith("{\"timestamp\":") && line.contains("\"level\":\"INFO\"")
                && line.contains("\"loggerName\":\"io.quarkus\"") && line.contains("\"message\":\"");
    }

    @Test
    void consoleLogsJsonByDefaultAndPlainTextWithTheBanner() throws Exception {
        try (RunnerJar jar = RunnerJar.started()) {
            assertTrue(isJson(lineWith(STARTED, jar.output())), jar.output());
            assertFalse(jar.output().contains(BANNER));
        }
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.console.json=false")) {
            String output = jar.output();
            // In plain-text mode the banner must be printed before the started line.
            assertTrue(output.indexOf(BANNER) < output.indexOf(STARTED), output);
            // Plain format: two whitespace-free fields, INFO padded with two spaces, the category
            // in brackets and the thread name in parentheses.
            assertTrue(lineWith(STARTED, output).matches("\\S+ \\S+ INFO  \\[io.quarkus\\] \\(main\\) .*"), output);
        }
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.console.json=false", "-Dquarkus.banner.enabled=false")) {
            assertFalse(jar.output().contains(BANNER), jar.output());
        }
    }

    @Test
    void fileLogIsJsonUnlessTurnedOff(@TempDir Path dir) throws Exception {
        Path json = dir.resolve("json.log");
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.file.enable=true", "-Dquarkus.log.file.path=" + json)) {
            // stop waits for the process to end, so the whole log file is written before it is
            // read below.
            jar.stop();
        }
        assertTrue(isJson(lineWith(STARTED, Files.readString(json))));
        Path plain = dir.resolve("plain.log");
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.file.enable=true", "-Dquarkus.log.file.path=" + plain,
                "-Dquarkus.log.file.json=false")) {
            jar.stop();
        }
        assertTrue(lineWith(STARTED, Files.readString(plain)).contains(" INFO  [io.quarkus] (main) "));
    }

    @Test
    void syslogReceivesJsonBodies() throws Exception {
        // Port 0 on loopback gives a free port for the jar's syslog endpoint; the socket closes
        // after the jar, since resources close in reverse order.
        try (DatagramSocket syslog = new DatagramSocket(0, InetAddress.getLoopbackAddress());
                RunnerJar jar = RunnerJar.started("-Dquarkus.log.syslog.enable=true", "-Dquarkus.log.syslog.protocol=udp",
                        "-Dquarkus.log.syslog.endpoint=127.0.0.1:" + syslog.getLocalPort())) {
            // Each receive fails with SocketTimeoutException after 10 seconds without a datagram,
            // so the loop cannot hang forever.
            syslog.setSoTimeout(10000);
            String message = "";
            while (!message.contains(STARTED)) {
                // A 65536-byte buffer holds any UDP datagram whole.
                DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
                syslog.receive(packet);
                message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            }
            // A syslog header precedes the JSON body, so the check starts at the first JSON key.
            assertTrue(isJson(message.substring(message.indexOf("{\"timestamp\":"))), message);
        }
    }

    @Test
    void levelsChangeWhatIsLogged() throws Exception {
        // The root level WARN hides INFO lines from other categories while io.quarkus stays at
        // INFO, so the startup line remains and the JBoss Threads version line does not; the
        // category name is quoted because it contains dots.
        try (RunnerJar jar = RunnerJar.started("-Dquarkus.log.level=WARN",
                "-Dquarkus.log.category.\"io.quarkus\".level=INFO")) {
            assertTrue(jar.output().contains(STARTED), jar.output());
            assertFalse(jar.output().contains("JBoss Threads version"), jar.output());
        }
    }
}
