package start;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Device and host stand-ins for runs under Robolectric (the start program and the tests): what a phone and its
 * services would provide and this machine lacks. Each stand-in says at its top what it stands in for.
 */
public final class Hosts {
    private static final List<String> used = new ArrayList<>();

    public static void install(Application app) {
        used.clear();
    }

    public static String describe() {
        return used.isEmpty() ? "none" : String.join(", ", used);
    }
}
