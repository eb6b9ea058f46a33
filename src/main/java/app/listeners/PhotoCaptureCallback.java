/*
 * Handles the frame CameraX returns from a capture. It decodes the frame to a bitmap, turns it
 * upright and writes it as a JPEG file. Decode and save failures go through onError, which shows a
 * toast, so a failed capture never reaches loadStampImage.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Capture callback of the camera screen (MainAnimationListener hands it to takePicture): saves the
 * captured frame as a JPEG in the app's pictures folder and passes its path in stampData to
 * loadStampImage, which shows the thumbnail and inserts the photo row (the photo screen draws the
 * stamp from that row).
 */
public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {

    public final MainActivity activity;

    public PhotoCaptureCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        MainActivity mainActivity = this.activity;
        Bitmap frame;
        // ImageCapture delivers a JPEG unless another format was asked for.
        if (image.getFormat() == ImageFormat.JPEG) {
            // For JPEG, the first plane holds the compressed bytes; rewind makes reading start at
            // position 0.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // decodeByteArray returns null for bytes it cannot decode, and the null check below
            // catches that.
            frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            frame = image.toBitmap();
        }
        int rotation = image.getImageInfo().getRotationDegrees();
        // The rotation is read before close, because the ImageProxy must not be used once it is
        // closed; closing frees the buffer for the next capture.
        image.close();
        if (frame == null) {
            onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Image not decoded", null));
            return;
        }
        // With a rotation of 90, a 4000x3000 frame becomes a 3000x4000 bitmap; a rotation of 0
        // keeps the frame as it is. Passing true filters the rotated pixels.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        File folder = mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files folder is used instead.
        if (folder == null) {
            folder = new File(mainActivity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The result of mkdirs is not checked; if the folder is missing, opening the stream below
        // throws an IOException, and onError reports it.
        folder.mkdirs();
        // The file name carries the current time in milliseconds.
        File file = new File(folder, "GPSCamera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 95 out of 100; try-with-resources closes the stream even when compress or
            // the write fails.
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Photo not saved", e));
            return;
        }
        // The path is stored before loadStampImage runs, because that method reads it from
        // stampData.
        mainActivity.stampData.imagePath = file.getAbsolutePath();
        mainActivity.loadStampImage();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        // Also reached from onCaptureSuccess for decode and save failures; the text after the
        // prefix comes from the exception.
        Toast.makeText(activity, "Capture failed: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
