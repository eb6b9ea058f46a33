/*
 * Abstract base for the map screen binding. It stores the back and map-type buttons, the ad_lay
 * layout, the banner frame and a BannerAdBinding for the included banner layout, and passes an
 * observable-field count of 1 to ViewDataBinding. MapBindingImpl fills these fields and forwards
 * its state calls to the banner binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MapBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final ImageView backButton;
    public final BannerAdBinding bannerAd;
    public final ImageView mapTypeButton;
    public final RelativeLayout adLay;
    public final FrameLayout bannerFrame;

    public MapBinding(Object bindingComponent, View root, RelativeLayout adLay,
                      FrameLayout bannerFrame, ImageView backButton,
                      BannerAdBinding bannerAd, ImageView mapTypeButton) {
        super(bindingComponent, root, 1);
        this.adLay = adLay;
        this.bannerFrame = bannerFrame;
        this.backButton = backButton;
        this.bannerAd = bannerAd;
        this.mapTypeButton = mapTypeButton;
    }
}
