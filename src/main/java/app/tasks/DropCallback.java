/*
 * Future callback that closes its capture config only on failure; a successful result leaves the
 * config untouched.
 */
package app.tasks;

public final class DropCallback implements futures.ResultCallback {
    private final CaptureConfig captureConfig;

    public DropCallback(CaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(Throwable ignored) {
        captureConfig.close();
    }
}
