package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Share button of a photo screen: offers the photo file at path to other apps as a JPEG.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String path;
    public final int kind;

    public ShareClickListener(Activity activity, String path, int kind) {
        this.activity = activity;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The authority is the package name plus ".provider", the FileProvider the photo share of
        // the preview screen also uses.
        Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(),
                activity.getApplicationContext().getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        // Lets the receiving app read the content URI without its own storage access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
