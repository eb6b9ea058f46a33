/*
 * Drains images from a camera surface into the metadata reader's pending map, keyed by timestamp,
 * and asks the reader to match them after each one. The whole drain runs while holding the
 * reader's lock.
 */
package app.tasks;

import camera.CameraSurface;

public final class ImageAcquisitionListener implements CameraSurface.SurfaceListener {

    public final MetadataImageReader metadataReader;

    public ImageAcquisitionListener(MetadataImageReader metadataReader) {
        this.metadataReader = metadataReader;
    }

    @Override
    public void onClosed(CameraSurface imageReader) {
        synchronized (metadataReader.lock) {
            // Once the reader is closed, images are left on the surface and not acquired.
            if (metadataReader.closed) {
                return;
            }

            int i = 0;
            // A do-while, so at least one acquisition is tried even when getFormat() is zero or
            // negative; e.g. with getFormat() 4 and two images queued, two are stored and the
            // third getConfig returns null and ends the loop.
            do {
                CaptureConfig captureConfig = null;
                try {
                    captureConfig = imageReader.getConfig();
                } catch (IllegalStateException e) {
                    // An IllegalStateException is only logged at debug level; the config stays
                    // null, so the loop stops.
                    DebugLog.debug("MetadataImageReader", "Failed to acquire next image.", e);
                }
                if (captureConfig == null) {
                    break;
                }

                int next = i + 1;
                // Cache images by timestamp.
                metadataReader.pendingImages.put(captureConfig.getImageInfo().getTimestamp(), captureConfig);

                // Matching runs after every insert, not once at the end, so each image can be
                // paired as soon as it arrives.
                metadataReader.matchPendingImages();
                i = next;
            } while (i < imageReader.getFormat());
        }
    }
}
