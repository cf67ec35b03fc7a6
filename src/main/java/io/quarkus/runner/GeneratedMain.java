package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

import sun.misc.Signal;

/**
 * The main class of the runner jar: runs the application that {@link ApplicationImpl} starts. SIGTERM
 * and SIGINT ask it to exit as {@link Quarkus#asyncExit()} does, so a stop by signal ends with exit code 0.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        for (String signal : new String[] { "TERM", "INT" }) {
            Signal.handle(new Signal(signal), received -> Quarkus.asyncExit());
        }
        Quarkus.run(args);
    }
}
