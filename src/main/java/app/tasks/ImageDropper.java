/*
 * Discards each image the surface delivers by taking its config and attaching a DropCallback to an
 * already-failed future, which closes it on the default executor.
 */
package app.tasks;

import camera.CameraSurface;
import support.ExecutorProvider;

public final class ImageDropper extends ImageSourceBase {

    public ImageDropper() {
        super();
    }

    @Override
    public void onClosed(CameraSurface camera) {
        final CaptureConfig config = camera.getConfig();
        if (config == null) {
            return;
        }
        futures.FutureHelper.addCallback(
                createNoAnalyzerFuture(),
                new DropCallback(config),
                ExecutorProvider.defaultExecutor());
    }
}
