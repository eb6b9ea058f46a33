// Kept out of the build (pom.xml <excludes>): Glide's resource-signature internals that the decompiler
// inlined into LanguageSelectionActivity's adapter (AppVersionSignature's per-package version key and
// AndroidResourceSignature's night-mode bits), which no path of the app reaches: the adapter calls
// AndroidResourceSignature.obtain instead. The first commit's lines are moved here unchanged, in a method
// named after the call that replaced them.
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

final class LanguageSelectionActivityLibrary {

    // LanguageAdapter.onBindViewHolder: AndroidResourceSignature.obtain(requestContext)
    void obtain(Context requestContext) {
            String packageName = requestContext.getPackageName();
            w3.e_2 versionKey = (w3.e_2) q4.b_2.a.get(packageName);
            // The key is made once per package name and reused from the map on later binds.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            new StringBuilder("Cannot resolve info for").append(requestContext.getPackageName())
                            .toString(), e);
                    packageInfo = null;
                }
                // When the package info can't be read, a fresh random string stands in for the
                // version code, so this key never equals one built from a real version code.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                q4.d_2 versionSignature = new q4.d_2(version);
                // Another thread may have stored a key for this package first; putIfAbsent then
                // returns that one, and it is used so every request for the package shares one
                // key.
                versionKey = (w3.e_2) q4.b_2.a.putIfAbsent(packageName, versionSignature);
                if (versionKey == null) {
                    versionKey = versionSignature;
                }
            }
            // Only the bits the existing note names are kept, so this value changes when the
            // day/night setting changes.
            int nightMode = requestContext.getResources().getConfiguration().uiMode & 48;
    }
}
