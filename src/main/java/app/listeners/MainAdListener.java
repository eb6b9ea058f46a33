package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

public final class MainAdListener extends m5.c_2 {
    public final MainActivity activity;

    @Override
    public void d() {
        // 8 is View.GONE, so the placeholder takes no layout space once hidden.
        this.activity.findViewById(R.id.adSpaceTxt).setVisibility(8);
    }

    @Override
    public void b(m5.k_2 loadAdError) {
        this.activity.binding.adContainer.setVisibility(8);
    }

    public MainAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
