// Kept out of the build (pom.xml <excludes>): the ads SDK's native ad loader internals that the decompiler
// inlined into PermissionActivity.onCreate (AdLoader.Builder.withNativeAdOptions: the options handed to the
// loader, a RemoteException only logged), which no path of the app reaches: the activity calls
// AdLoader.Builder's public API instead. The first commit's lines are moved here unchanged, in a method
// named after the call that replaced them.
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.w00;

import m5.e_2;

final class PermissionActivityLibrary {

    // onCreate: builder.withNativeAdOptions(new NativeAdOptions.Builder().build())
    void withNativeAdOptions(e_2.a_2 builder) {
                            try {
                                // A kl built only from literal values goes to builder.b's W3;
                                // nothing the caller passes changes it.
                                builder.b.W3(new kl(4, false, -1,
                                        false, 1, null, false, 0, 0, false));
                            } catch (RemoteException e) {
                                w00.h("Failed to specify native ad options", e);
                            }
    }
}
