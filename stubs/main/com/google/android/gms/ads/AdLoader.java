/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads: each load hands a plain native ad to the native listener and then tells the
 * AdListener loaded, or tells the AdListener no fill.
 */
public class AdLoader {
    private final Builder builder;
    private boolean loading;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        final boolean noFill = MobileAds.isNoFill();
        MobileAds.post(() -> {
            loading = false;
            if (noFill) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(MobileAds.noFillError());
                }
            } else if (builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new PlainNativeAd());
                if (builder.adListener != null) {
                    builder.adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;
        NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.context = context;
            // The ad unit ID is not used here, while the SDK picks ads by it.
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * These options are kept but never applied here, while the SDK uses them for the native
         * ads it returns.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
