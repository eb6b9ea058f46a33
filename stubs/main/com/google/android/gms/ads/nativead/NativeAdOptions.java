/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads.nativead;

/** Options of a native ad request; the stand-in keeps none. */
public final class NativeAdOptions {
    NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
