/*
 * Presents a finished JPEG byte array as a CameraX ImageProxy that is also its own ImageInfo;
 * close() only sets a flag.
 */
package start;

import android.graphics.Rect;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;

/**
 * Stands in for the image a camera delivers to ImageCapture.OnImageCapturedCallback (the device is missing here):
 * one JPEG frame in a single plane, upright (rotation 0), as CameraX hands a captured JPEG.
 */
public final class HostImageProxy implements ImageProxy, ImageInfo {
    private final byte[] jpeg;
    private final int width;
    private final int height;
    private final long timestamp = System.nanoTime();
    private Rect cropRect;
    private boolean closed;

    public HostImageProxy(byte[] jpeg, int width, int height) {
        this.jpeg = jpeg;
        this.width = width;
        this.height = height;
        this.cropRect = new Rect(0, 0, width, height);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public void setCropRect(Rect rect) {
        cropRect = rect != null ? rect : new Rect(0, 0, width, height);
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        ByteBuffer buffer = ByteBuffer.wrap(jpeg);
        return new PlaneProxy[]{new PlaneProxy() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        }};
    }

    @Override
    public ImageInfo getImageInfo() {
        return this;
    }

    /** There is no android.media.Image behind a stand-in frame. */
    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public TagBundle getTagBundle() {
        return TagBundle.emptyBundle();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public void populateExifData(ExifData.Builder exifBuilder) {
        exifBuilder.setImageWidth(width).setImageHeight(height);
    }
}
