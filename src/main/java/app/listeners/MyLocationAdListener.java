package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MyLocationActivity;

/**
 * Ad callbacks for the location screen.
 */
public final class MyLocationAdListener extends m5.c_2 {

    public final MyLocationActivity activity;

    public MyLocationAdListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(m5.k_2 adError) {
        activity.findViewById(R.id.ad_lay).setVisibility(View.GONE);
    }

    @Override
    public final void d() {
        activity.findViewById(R.id.adSpaceTxt).setVisibility(View.GONE);
    }

}
