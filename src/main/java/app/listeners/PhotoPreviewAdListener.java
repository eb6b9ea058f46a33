/*
 * Ad callbacks for the photo preview screen that hide parts of its ad area, looking the views up
 * by id each time a callback fires.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.PhotoPreviewActivity;

/**
 * onAdFailedToLoad hides the whole ad_lay container; onAdLoaded hides only the adSpaceTxt
 * placeholder.
 */
public final class PhotoPreviewAdListener extends AdListener {

  /**
   * Screen whose views are hidden; both callbacks search its current layout.
   */
  public final PhotoPreviewActivity activity;

  public PhotoPreviewAdListener(PhotoPreviewActivity photoPreviewActivity) {
    this.activity = photoPreviewActivity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
  }

  @Override
  public final void onAdLoaded() {
    activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
  }
}
