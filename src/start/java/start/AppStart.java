/*
 * Runs the StartSession test class through JUnitCore, prints the stack trace of every failure, and
 * exits with 0 on success or 1 otherwise.
 */
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start: runs {@link StartSession} under Robolectric, which opens the launcher activity and then
 * takes commands from standard input (type "help" for the list).
 */
public final class AppStart {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartSession.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exiting explicitly turns the JUnit result into the process exit code.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
