package start;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stands in for the camera device's part of ImageCapture.takePicture (missing here: Robolectric's capture session
 * never delivers an image, so neither callback is ever called). Bound to a camera, a capture takes the plain frame of
 * {@link HostCamera#frameJpeg} at the use case's JPEG quality and answers on the given executor:
 * onCaptureSuccess with a {@link HostImageProxy}, or onImageSaved after writing the JPEG to the output the
 * OutputFileOptions give (file, output stream, or a new MediaStore row). Not bound: onError(ERROR_CAMERA_CLOSED),
 * as CameraX answers.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {
    @RealObject
    private ImageCapture imageCapture;

    @Implementation
    protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        if (imageCapture.getCamera() == null) {
            executor.execute(() -> callback.onError(notBound()));
            return;
        }
        byte[] jpeg = HostCamera.frameJpeg(imageCapture.getJpegQuality());
        executor.execute(() -> {
            callback.onCaptureStarted();
            // The proxy is always HostCamera.WIDTH by HEIGHT, whatever target resolution or
            // rotation the use case has, while CameraX sizes and rotates the image by them.
            callback.onCaptureSuccess(new HostImageProxy(jpeg, HostCamera.WIDTH, HostCamera.HEIGHT));
        });
    }

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        if (imageCapture.getCamera() == null) {
            executor.execute(() -> callback.onError(notBound()));
            return;
        }
        byte[] jpeg = HostCamera.frameJpeg(imageCapture.getJpegQuality());
        Uri saved;
        try {
            // The JPEG is written here on the calling thread before the executor is used, while
            // CameraX saves in the background.
            saved = save(options, jpeg);
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the picture", e)));
            return;
        }
        executor.execute(() -> {
            callback.onCaptureStarted();
            callback.onImageSaved(new ImageCapture.OutputFileResults(saved));
        });
    }

    /** Writes the JPEG where the options say; returns the saved picture's Uri (null for an output stream). */
    private static Uri save(ImageCapture.OutputFileOptions options, byte[] jpeg) throws IOException {
        // The options' Metadata (location, mirroring) is not applied here, while CameraX applies
        // it to the saved JPEG.
        File file = options.getFile();
        if (file != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
            return Uri.fromFile(file);
        }
        if (options.getOutputStream() != null) {
            options.getOutputStream().write(jpeg);
            return null;
        }
        Uri uri = options.getContentResolver().insert(options.getSaveCollection(), options.getContentValues());
        if (uri == null) {
            throw new IOException("MediaStore gave no row for " + options.getSaveCollection());
        }
        try (OutputStream out = options.getContentResolver().openOutputStream(uri)) {
            out.write(jpeg);
        }
        return uri;
    }

    private static ImageCaptureException notBound() {
        return new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null);
    }
}
