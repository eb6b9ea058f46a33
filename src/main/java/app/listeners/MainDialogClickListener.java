/*
 * Handles two dialog buttons of MainActivity, chosen by type: type 0 treats data as a Dialog,
 * starts the update check and dismisses it, and any other type treats data as a package name and
 * opens its Play Store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.Objects;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final Object data;

    public MainDialogClickListener(MainActivity mainActivity, Object obj, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.data = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog = (Dialog) this.data;
                activity.checkForUpdate();
                // The dialog closes only after checkForUpdate returns.
                dialog.dismiss();
                return;
            default:
                // Data of the wrong type fails this cast only when the view is clicked.
                String packageName = (String) this.data;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                return;
        }
    }
}
