/*
 * Static helpers shared by the job tests: running the paused main looper, clicking a view and
 * returning what it started, nulling static singletons and FileProvider's root cache through
 * reflection, and polling real time while moving the looper along. `waitFor` is the only helper
 * that sleeps, and it fails the test through an assertion when its condition never becomes true.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: running the main looper, a tap that returns what it started, dropping state the app and
 * its libraries keep per process, and waiting on real time.
 */
final class JobTests {
    /**
     * Only holds static helpers, so no instance is made.
     */
    private JobTests() {
    }

    /**
     * Runs every task that is due on the main looper, without moving its clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and returns the screen or intent it started, if any. */
    static Intent tap(Activity screen, int id) {
        // Earlier intents are cleared first, so the result comes only from this click. It is null
        // if the click started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(id).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops the singleton a class keeps in a static field (the app's database, Dexter), so the next use makes a new one. */
    static void forget(Class<?> type, String field) throws ReflectiveOperationException {
        // Only works for static fields, because `set` is given a null target. A field name that
        // does not exist throws NoSuchFieldException.
        Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** FileProvider keeps the roots it read in a static cache; each test has a new data folder. */
    static void forgetFileRoots() throws ReflectiveOperationException {
        // Depends on FileProvider's private `sCache` field being a Map. Clearing it makes the next
        // lookup read the roots again.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Lets real time pass (servers, camera, background tasks) until done, running the main looper. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each sleeping 50 ms of real time and moving the looper 50 ms, so the
        // wait lasts about 5 s at most. It stops as soon as the condition is true.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more, so a timeout fails here rather than later in the
        // test.
        assertTrue(done.getAsBoolean());
    }
}
