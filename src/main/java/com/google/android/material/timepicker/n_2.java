/*
 * Toggle-group listener for TimePickerView. Only when a button becomes checked and the view's S
 * listener is set, it casts S to i_2 and calls e on its v, passing 1 for the PM button and 0 for
 * any other id. Uncheck events are ignored.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drarerix.beautyselfie.cameraeffect.R;

public final class n_2 implements MaterialButtonToggleGroup.d_2 {
    public final TimePickerView a;

    public n_2(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        TimePickerView.c_2 amPmSelectionListener;
        TimePickerView timePickerView = this.a;
        int unused = TimePickerView.V;
        if (isChecked && (amPmSelectionListener = timePickerView.S) != null) {
            ((i_2) amPmSelectionListener).v.e(checkedId == R.id.material_clock_period_pm_button ? 1 : 0);
        }
    }
}
