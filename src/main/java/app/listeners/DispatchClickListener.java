/*
 * Routes one click to one of three actions chosen by mode. Mode 0 opens ClusterPreviewActivity for
 * a CaptureLocation, passing its path and title. Mode 1 opens PhotoPreviewActivity for a capture
 * from MainActivity and then shows an interstitial. Any other mode asks in a dialog before
 * deleting a photo. target and payload are typed only by the cast in each branch, so whoever
 * builds the listener must pair each mode with the matching target and payload types, or the cast
 * throws ClassCastException at click time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

import model.CaptureLocation;
import model.CaptureItem;

public final class DispatchClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0: target must be a ClusterAdapter.ItemViewHolder and payload a
            // CaptureLocation, and the preview is started from the holder's adapter activity.
            case 0: {
                ClusterActivity.ClusterAdapter.ItemViewHolder holder = (ClusterActivity.ClusterAdapter.ItemViewHolder) target;
                CaptureLocation item = (CaptureLocation) payload;
                Objects.requireNonNull(holder);
                Intent previewIntent = new Intent(holder.adapter.activity, ClusterPreviewActivity.class);
                previewIntent.putExtra("path", item.imagePath);
                previewIntent.putExtra("title",item.title);
                holder.adapter.activity.startActivity(previewIntent);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                CaptureItem tappedCapture = (CaptureItem) payload;
                Objects.requireNonNull(activity);
                // The counter rises on every mode-1 click, including the clicks that return early
                // with the toast.
                MyApplication.interstitialCounter++;
                Intent intent = new Intent(activity,PhotoPreviewActivity.class);
                CaptureItem shownCapture;
                // Which capture to show: a tapped item with an image path is shown as is only
                // while activity.adLoading is true; otherwise, or when the path is null,
                // activity.lastCapture is shown, and if that is null a toast asks for a capture
                // and nothing starts. For example, a set path with adLoading false and lastCapture
                // null gives the toast.
                if (tappedCapture.imagePath != null) {
                    if (!activity.adLoading) {
                        shownCapture = activity.lastCapture;
                        if (shownCapture == null) {
                            Toast.makeText(activity, "Please capture image", Toast.LENGTH_SHORT).show();
                            activity.adLoading = false;
                            return;
                        }
                    } else
                        shownCapture = tappedCapture;
                } else {
                    shownCapture = activity.lastCapture;
                    if (shownCapture == null) {
                        Toast.makeText(activity, "Please capture image", Toast.LENGTH_SHORT).show();
                        activity.adLoading = false;
                        return;
                    }
                }
                intent.putExtra("model", shownCapture);
                intent.putExtra("isMain", true);
                activity.startActivity(intent);
                // The interstitial is requested after the preview is started, and adLoading is
                // reset to false on every exit path of mode 1.
                activity.showImageInterstitial();
                activity.adLoading = false;
                return;
            }
            // Any mode other than 0 or 1: target must be a PhotoPreviewActivity and payload a
            // CaptureItem. Yes hands both to DeletePhotoListener, and No uses the shared no-op
            // PreviewDialogListener.PHOTO_PREVIEW.
            default: {
                PhotoPreviewActivity activity = (PhotoPreviewActivity) target;
                CaptureItem model = (CaptureItem) payload;
                Objects.requireNonNull(activity);
                MaterialAlertDialogBuilder pDialog = new MaterialAlertDialogBuilder(activity);
                pDialog.setTitle("Delete");
                pDialog.setMessage("Are you sure you want to delete it!");
                pDialog.setPositiveButton("Yes", new DeletePhotoListener(activity, model));
                pDialog.setNegativeButton("No", PreviewDialogListener.PHOTO_PREVIEW);
                pDialog.show();
            }
        }
    }
}
