package com.drarerix.beautyselfie.cameraeffect.activity;

/**
 * Receives the result of locationPermissionLauncher; the result is ignored.
 */
public final class PermissionResultListener implements androidx.activity.result.ActivityResultCallback<Boolean> {
    @Override
    public final void onActivityResult(Boolean result) {

    }
}
