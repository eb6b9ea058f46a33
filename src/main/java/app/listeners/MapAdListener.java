package app.listeners;

import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MapActivity;

/**
 * Ad callbacks for the map screen.
 */
public final class MapAdListener extends m5.c_2 {

    public final MapActivity activity;

    public MapAdListener(MapActivity activity) {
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
