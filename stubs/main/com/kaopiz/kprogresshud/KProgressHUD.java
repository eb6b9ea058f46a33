/*
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud is not served here). Same public names as the
 * library, only the members this app calls.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A progress dialog: a spinning wheel in a dimmed, borderless dialog. */
public class KProgressHUD {

    /** The look of the wheel; only the indeterminate spinner is used. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog progressDialog;
    private float dimAmount;
    private int animateSpeed = 1;
    private Style style = Style.SPIN_INDETERMINATE;

    public KProgressHUD(Context context) {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(context);
        ProgressBar wheel = new ProgressBar(context);
        wheel.setIndeterminate(true);
        container.addView(wheel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressDialog.setContentView(container);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    /** The dim behind the dialog, 0 (none) to 1 (opaque). */
    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            this.dimAmount = dimAmount;
        }
        return this;
    }

    /** Speed of the wheel; kept for the real API, the platform wheel turns at its own speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animateSpeed = scale;
        return this;
    }

    /** Whether back or a touch outside may cancel the dialog. */
    public KProgressHUD setCancellable(boolean isCancellable) {
        progressDialog.setCancelable(isCancellable);
        progressDialog.setOnCancelListener(null);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            Window window = progressDialog.getWindow();
            // The window is made transparent and the wheel drawn bare, without the rounded dark
            // box the library draws around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(dimAmount);
            progressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
