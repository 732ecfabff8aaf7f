package com.ixvafen.callme;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start for a person: mvn -q test-compile exec:java (see the pom), then type commands. */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(AppSession.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
