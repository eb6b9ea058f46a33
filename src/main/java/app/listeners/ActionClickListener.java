/*
 * Runs one fixed action on a view click, chosen by the mode given at construction and applied to
 * the owning activity. Each branch casts owner to the activity class it expects, so a mode that
 * does not match the activity fails with ClassCastException when clicked. The actions include
 * closing screens, opening a promoted link, confirming deletion of selected captures, requesting
 * camera permissions, and rendering the photo preview to a JPEG that is shared through a
 * FileProvider URI.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import model.CaptureItem;
import app.util.FileUtils;
import app.util.MessageUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.activity.ActivityInterstitial;
import com.drarerix.beautyselfie.cameraeffect.activity.ClusterPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.LanguageSelectionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MoreToolsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.SplashActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A click listener that performs a preset action on view {@link View.OnClickListener#onClick click}.
 */
public final class ActionClickListener implements View.OnClickListener {

  /**
   * Activity the listener acts on; it must be of the class that the chosen mode casts to.
   */
  public final AppCompatActivity owner;
  /**
   * Branch selector: 0 to 6 each have their own case, and every other value falls to the photo
   * share branch.
   */
  public final int mode;

  public ActionClickListener(AppCompatActivity context, int mode) {
    this.mode = mode;
    this.owner = context;
  }

  @Override
  public final void onClick(View view) {

    switch (mode) {
      case 0: {
        ActivityInterstitial activityInterstitial = (ActivityInterstitial) owner;
        // The link comes from the launching intent's callToAction extra; with no launching intent,
        // the click does nothing.
        if (activityInterstitial.getIntent() != null) {

          String callToActionUrl = activityInterstitial.getIntent().getStringExtra("callToAction");

          Intent viewIntent = new Intent(Intent.ACTION_VIEW);
          viewIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          viewIntent.setData(Uri.parse(callToActionUrl));
          activityInterstitial.startActivity(viewIntent);
        }
        return;
      }
      case 1: {
        ClusterPreviewActivity clusterPreviewActivity = (ClusterPreviewActivity) owner;
        clusterPreviewActivity.finish();
        break;
      }
      case 2: {
        LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) owner;
        languageSelectionActivity.onBackPressed();
        break;
      }
      case 3: {
        MainActivity mainActivity = (MainActivity) owner;
        // The exit dialog is dismissed before finishAffinity closes this activity and the
        // activities below it in the task that share its affinity.
        mainActivity.exitDialog.dismiss();
        MyApplication.appOpenManager.isAdShow = Boolean.TRUE;
        mainActivity.finishAffinity();
        break;
      }
      case 4: {
        final MoreToolsActivity activityMoreTools = (MoreToolsActivity) owner;
        // The counter goes up on every click, before MainActivity starts and whether or not an
        // interstitial is shown.
        MyApplication.interstitialCounter++;
        activityMoreTools.startActivity(new Intent(activityMoreTools, MainActivity.class));
        // The cross promotion switch picks both the list that is scanned and the method that is
        // called: launchInterstitialIfDue for crossPromotionAdsList, showInterstitialIfDue for
        // adsList.
        if (MyApplication.isCrossPromotionEnabled()) {

          // The scan does not stop at a match, so each enabled entry named
          // moretool_camera_interstitial triggers one call; two such entries mean two calls.
          for (int i = 0; i < SplashActivity.crossPromotionAdsList.size(); i++) {

            if (SplashActivity.crossPromotionAdsList
                .get(i)
                .getAdsName()
                .equals("moretool_camera_interstitial")) {
              if (SplashActivity.crossPromotionAdsList.get(i).getEnableAds()) {
                MainActivity.launchInterstitialIfDue(activityMoreTools);
              }
            }
          }
        } else {

          for (int i = 0; i < SplashActivity.adsList.size(); i++) {

            if (SplashActivity.adsList
                .get(i)
                .getAdsName()
                .equals("moretool_camera_interstitial")) {

              if (SplashActivity.adsList.get(i).getEnableAds()) {
                MainActivity.showInterstitialIfDue(activityMoreTools);
              }
            }
          }
        }
        break;
      }
      case 5: {
        MyCreationActivity myCreationActivity = (MyCreationActivity) owner;
        MyCreationActivity.CreationAdapter adapter = myCreationActivity.adapter;
        // Gathers the selected captures in adapter order. For example, five items with the second
        // and fourth selected give a two-item list for the delete listener.
        ArrayList<CaptureItem> list = new ArrayList<>();
        for (CaptureItem item : adapter.items) {
          if (item.isSelected) {
            list.add(item);
          }
        }

        // With nothing selected, no dialog appears and the click has no effect.
        if (!list.isEmpty()) {
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(myCreationActivity);
          builder.setTitle("Delete");
          builder.setMessage("Are you sure you want to delete it!");
          builder.setPositiveButton("Yes", new CreationDeleteClickListener(myCreationActivity, list));
          builder.setNegativeButton("No", NoOpDialogClickListener.INSTANCE);
          builder.show();
        }
        break;
      }
      case 6: {
        PermissionActivity permissionActivity = (PermissionActivity) owner;
        // Dexter checks cameraPermissions and reports the outcome to CameraPermissionResultListener.
        Dexter.withContext(permissionActivity)
            .withPermissions(permissionActivity.cameraPermissions)
            .withListener(new CameraPermissionResultListener(permissionActivity))
            .check();
        break;
      }
      default: {
        PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) owner;
        // createOutputFile runs before rendering and runs even if rendering then fails.
        File file = FileUtils.instance.createOutputFile();
        Bitmap bitmap = null;

        // Renders previewFrame at its current size: background first, black if it has none, then
        // the view on top.
        try {
          View frameLayout = photoPreviewActivity.binding.previewFrame;
          // The bitmap matches the frame's current laid-out size: a 1080 by 1350 frame gives a
          // 1080x1350 ARGB_8888 bitmap at 4 bytes per pixel. A zero width or height makes
          // createBitmap throw, and the catch turns that into the error message.
          bitmap =
              Bitmap.createBitmap(
                  frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);

          Canvas canvas = new Canvas(bitmap);
          Drawable drawable = frameLayout.getBackground();
          if (drawable != null) {
            drawable.draw(canvas);
          } else {
            canvas.drawColor(Color.BLACK);
          }
          frameLayout.draw(canvas);
        } catch (Exception err) {
          // Any failure while rendering leaves bitmap null, so the else branch reports the error
          // instead of sharing.
          bitmap = null;
        }

        if (bitmap != null) {
          FileOutputStream fileOutputStream = null;
          try {
            fileOutputStream = new FileOutputStream(file.getAbsolutePath());
          } catch (FileNotFoundException e) {
            e.printStackTrace();
            MessageUtils.instance.showMessage(photoPreviewActivity, "Error in creating file!");
            // break leaves the switch here, so nothing is compressed or shared when the file
            // cannot be opened.
            break;
          }
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

          try {
            // The stream is closed before the URI is shared; a failure to close is only logged,
            // and sharing goes ahead.
            fileOutputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }

          // The authority is the package name plus .provider. It must match a FileProvider
          // declared with that authority, or getUriForFile throws IllegalArgumentException.
          Uri uri =
              FileProvider.getUriForFile(
                      photoPreviewActivity.getApplicationContext(),
                      photoPreviewActivity.getApplicationContext().getPackageName() + ".provider",
                      file);

          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.putExtra(Intent.EXTRA_STREAM, uri);
          intent.setType("image/jpeg");
          // Lets the receiving app read the content URI.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          photoPreviewActivity.startActivity(intent);
        } else {
          MessageUtils.instance.showMessage(photoPreviewActivity, "Error in creating file!");
        }
      }
    }
  }
}
