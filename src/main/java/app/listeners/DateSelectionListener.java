/*
 * Bridges the Material date picker's confirm button to a Kotlin function, passing the selection in
 * milliseconds on unchanged; the function's Unit result is discarded.
 */
package app.listeners;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Function1<Long, Unit> callback;

    public DateSelectionListener(Function1<Long, Unit> callback) {
        this.callback = callback;
    }

    @Override // MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Long selection) {
        callback.invoke(selection);
    }
}
