package app.util;

import com.drarerix.beautyselfie.cameraeffect.MyApplication;

import java.io.File;

/**
 * Files the app writes for sharing: a new JPEG in the cache folder "share", which the manifest's
 * FileProvider (res/xml/file_paths) serves.
 */
public final class FileUtils {

    public static final FileUtils instance = new FileUtils();

    private FileUtils() {
    }

    public final File createOutputFile() {
        File folder = new File(MyApplication.instance.getCacheDir(), "share");
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
