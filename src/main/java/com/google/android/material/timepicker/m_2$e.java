/*
 * Minute counterpart of m_2$d, attached by m_2 to the minute chip. It is built with
 * R.string.material_minute_selection, and its d runs super.d, then formats
 * R.string.material_minute_suffix with the model's y field and passes the text to E.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;

import com.drarerix.beautyselfie.cameraeffect.R;

import g1.f;

public final class m_2$e extends a_2 {
    public final h_2 val$e;

    public m_2$e(Context context, h_2 timeModel) {
        super(context, R.string.material_minute_selection);
        this.val$e = timeModel;
    }

    @Override
    public final void d(View view, f accessibilityNodeInfoCompat) {
        super.d(view, accessibilityNodeInfoCompat);
        accessibilityNodeInfoCompat.E(view.getResources().getString(R.string.material_minute_suffix, String.valueOf(this.val$e.y)));
    }
}
