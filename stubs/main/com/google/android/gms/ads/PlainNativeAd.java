/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** The plain native ad the stand-in service answers with: it has no content. */
final class PlainNativeAd extends NativeAd {
    private boolean destroyed;

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public NativeAd.Image getIcon() {
        return null;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
