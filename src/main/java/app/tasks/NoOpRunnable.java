/*
 * Does nothing when run; it is attached as a listener whose future outcome is ignored.
 */
package app.tasks;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        CameraSession.Defaults defaults = CameraSession.DEFAULT;
    }
}
