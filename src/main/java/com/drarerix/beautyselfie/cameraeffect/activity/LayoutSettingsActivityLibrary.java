// Kept out of the build (pom.xml <excludes>): the ads SDK's native ad loader internals that the decompiler
// inlined into LayoutSettingsActivity.onCreate (the AdLoader.Builder constructor's client and adapter
// setup, and the loader around an empty stand-in that the SDK's build falls back to), which no path of the
// app reaches: the activity calls AdLoader.Builder's public API instead. The first commit's lines are
// moved here unchanged, each piece in a method named after the call that replaced it; `this` is the
// activity.
package com.drarerix.beautyselfie.cameraeffect.activity;

import com.google.android.gms.internal.ads.xr;

import java.util.Objects;

import s5.f0;
import s5.j_2;
import s5.m_2;
import s5.o_2;
import s5.v2_2;
import s5.w2_2;

/**
 * Abstract and extending the activity, so `this` can be passed wherever the moved lines expect the
 * activity, both as a context and as a constructor argument.
 */
abstract class LayoutSettingsActivityLibrary extends LayoutSettingsActivity {

    // onCreate: AdLoader.Builder loader = new AdLoader.Builder(this, adId)
    void newBuilder(String adId) {
                                m_2 adClient = o_2.f.b;
                                xr nativeAdOptions = new xr();
                                // Objects.requireNonNull throws NullPointerException when adClient
                                // is null, so j_2 is never constructed with a null client.
                                Objects.requireNonNull(adClient);
                                // `this` goes in twice, once to the j_2 constructor with the ad id
                                // and the fresh xr, and once to d; the result is cast to f0.
                                f0 loader = (f0) new j_2(adClient, this, adId, nativeAdOptions).d(this, false);
    }

    // onCreate, when building the loader fails: adLoader = new AdLoader.Builder(this, adId).build()
    void emptyLoader(m5.e_2 adLoader) {
                                    // The fresh w2_2 is wrapped in a v2_2, which e_2's constructor
                                    // receives together with the activity.
                                    w2_2 emptyLoader = new w2_2();
                                    adLoader = new m5.e_2(this, new v2_2(emptyLoader));
    }
}
