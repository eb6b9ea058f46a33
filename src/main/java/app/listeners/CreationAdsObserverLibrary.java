// Kept out of the build (pom.xml <excludes>): the ads SDK's native ad loader internals that the decompiler
// inlined into CreationAdsObserver (the AdLoader.Builder constructor's client and adapter setup, and the
// loader around an empty stand-in that the SDK's build falls back to), which no path of the app reaches:
// the observer calls AdLoader.Builder's public API instead. The first commit's lines are moved here
// unchanged, each piece in a method named after the call that replaced it.
package app.listeners;

import com.google.android.gms.internal.ads.xr;
import com.drarerix.beautyselfie.cameraeffect.activity.MyCreationActivity;

import java.util.Objects;

import s5.v2_2;
import s5.w2_2;

final class CreationAdsObserverLibrary {

    // onChanged: AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(myCreationActivity, idAds)
    void newBuilder(MyCreationActivity myCreationActivity, String idAds) {
                                    s5.m_2 clientFactory = s5.o_2.f.b;
                                    xr adapterCreator = new xr();
                                    // Checked after adapterCreator is made, so a null
                                    // clientFactory throws NullPointerException before the s5.j_2
                                    // is built.
                                    Objects.requireNonNull(clientFactory);
                                    // The result of d(myCreationActivity, false) is cast to s5.f0;
                                    // a result of any other type throws ClassCastException.
                                    s5.f0 adLoaderBuilder = (s5.f0) new s5.j_2(clientFactory, myCreationActivity, idAds, adapterCreator).d(myCreationActivity, false);
    }

    // onChanged, when building the loader fails: adLoader = new AdLoader.Builder(myCreationActivity, idAds).build()
    void emptyLoader(MyCreationActivity myCreationActivity, m5.e_2 adLoader) {
                                        w2_2 emptyLoader = new w2_2();
                                        // The m5.e_2 receives the activity and a s5.v2_2 wrapping
                                        // the w2_2 made on the line above.
                                        adLoader = new m5.e_2(myCreationActivity, new v2_2(emptyLoader));
    }
}
