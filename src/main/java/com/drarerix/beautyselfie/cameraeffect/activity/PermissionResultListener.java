package com.drarerix.beautyselfie.cameraeffect.activity;

/**
 * Receives the result of settingsLauncher; the result is ignored.
 */
public final class PermissionResultListener implements androidx.activity.result.b_2 {
    @Override
    public final void a(Object result) {

    }
}
