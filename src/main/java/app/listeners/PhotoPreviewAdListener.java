package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

/**
 * b hides the whole ad_lay container; d hides only the adSpaceTxt placeholder.
 */
public final class PhotoPreviewAdListener extends m5.c_2 {

  public final PhotoPreviewActivity activity;

  public PhotoPreviewAdListener(PhotoPreviewActivity photoPreviewActivity) {
    this.activity = photoPreviewActivity;
  }

  @Override
  public final void b(m5.k_2 loadAdError) {
    activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
  }

  @Override
  public final void d() {
    activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
  }
}
