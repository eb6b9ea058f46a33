/*
 * Synchronized close forwards to the parent session only while closed is false and then sets it.
 * Repeated or concurrent closes after the first do nothing.
 */
package app.tasks;

public final class CloseOnceSession extends ForwardingSession {

    public boolean closed = false;

    public CloseOnceSession(CaptureConfig captureConfig) {
        super(captureConfig);
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
