/*
 * Double-tap handler for TimePickerView. With no U listener set, it returns false and leaves the
 * event unhandled. Otherwise it casts U to e_2, sets its U0 to 1, calls l0 with S0, then calls c
 * on I0, and returns true.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class o_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public o_2(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        TimePickerView.b_2 doubleTapSelectionListener = this.a.U;
        if (doubleTapSelectionListener == null) {
            return false;
        }
        e_2 clockPresenter = (e_2) doubleTapSelectionListener;
        clockPresenter.U0 = 1;
        clockPresenter.l0(clockPresenter.S0);
        clockPresenter.I0.c();
        return true;
    }
}
