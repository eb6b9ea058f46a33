/*
 * Touch listener that feeds events to its GestureDetector only while the touched view, which must
 * implement Checkable, is checked. It reports the touch as handled only when the detector consumed
 * it.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class p_2 implements View.OnTouchListener {
    public final GestureDetector u;

    public p_2(GestureDetector gestureDetector) {
        this.u = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return ((Checkable) view).isChecked() && this.u.onTouchEvent(motionEvent);
    }
}
