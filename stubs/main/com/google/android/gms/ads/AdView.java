/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot: a plain FrameLayout; a load tells its listener loaded (nothing drawn) or no fill. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        // The SDK throws if the size is set twice, but this stub allows it, and the same goes for
        // the ad unit ID.
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean noFill = MobileAds.isNoFill();
        MobileAds.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (noFill) {
                adListener.onAdFailedToLoad(MobileAds.noFillError());
            } else {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    /**
     * This is empty here, while the SDK's pause halts the banner's refresh until resume.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
