package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The main class of the runner jar: runs the application that {@link ApplicationImpl} starts.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        // Arguments are passed on unchanged.
        Quarkus.run(args);
    }
}
