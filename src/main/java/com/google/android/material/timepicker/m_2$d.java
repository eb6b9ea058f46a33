/*
 * Helper that m_2 attaches to the hour chip through y_2.r. It is built with
 * R.string.material_hour_selection, and its d runs super.d, then formats the model's b() string
 * resource with c() and passes the text to E.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;

import g1.f;

public final class m_2$d extends a_2 {
    public final h_2 val$e;

    public m_2$d(Context context, h_2 timeModel) {
        super(context, R.string.material_hour_selection);
        this.val$e = timeModel;
    }

    @Override
    public final void d(View view, f accessibilityNodeInfoCompat) {
        super.d(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.E(view.getResources().getString(this.val$e.b(), String.valueOf(this.val$e.c())));
    }
}
