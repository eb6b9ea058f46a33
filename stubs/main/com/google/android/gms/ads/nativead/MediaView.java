/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The main image/video slot of a native ad: a plain FrameLayout. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
