// Kept out of the build (pom.xml <excludes>): Material's date-picker builder internals that the decompiler
// inlined into ActionClickListener2 (MaterialDatePicker.Builder.build(): the month the picker opens on and
// the fragment's arguments), which no path of the app reaches: the listener calls the picker builder's
// public API instead. The first commit's lines are moved here unchanged, in a method named after the calls
// that replaced them.
package app.listeners;

import android.os.Bundle;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.UtcDates;
import com.drarerix.beautyselfie.cameraeffect.R;

import java.util.ArrayList;

/**
 * Package-private, so only code in app.listeners can reach build.
 */
final class ActionClickListener2Library {

    // onClick, action 0: selector.setCalendarConstraints(constraints), setTitleText("Select Date"),
    // setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR) and selector.build()
    void build(SingleDateSelector selector, CalendarConstraints constraints) {
                // An opening month is chosen only when constraints.x is null. The month from the
                // first selected value is tried first, then the month built from UtcDates.e(), and
                // constraints.u last.
                if (constraints.x == null) {
                    Month openAt = null;
                    // selector.u() is called twice, once to test for emptiness and once to read
                    // from it; only the first selected value is ever used.
                    if (!((ArrayList) selector.u()).isEmpty()) {
                        Month selectedMonth = Month.i((Long) ((ArrayList) selector.u()).iterator().next());
                        // Both bounds are inclusive, so a month equal to u or v counts as in
                        // range.
                        if (selectedMonth.compareTo(constraints.u) >= 0 && selectedMonth.compareTo(constraints.v) <= 0) {
                            openAt = selectedMonth;
                        }
                    }

                    if (openAt == null) {
                        Month currentMonth = new Month(UtcDates.e());
                        if (currentMonth.compareTo(constraints.u) >= 0 && currentMonth.compareTo(constraints.v) <= 0) {
                            openAt = currentMonth;
                        } else {
                            // Falling back to u keeps the picker off a current month that the
                            // check above found outside the range.
                            openAt = constraints.u;
                        }
                    }

                    // x is set only when it was null, so a value already there is kept.
                    constraints.x = openAt;
                }

                Bundle arguments = new Bundle();
                // The picker is made with its no-argument constructor and is configured only
                // through the arguments bundle.
                MaterialDatePicker datePickerViewModel = new MaterialDatePicker<>();
                // Resource id 0 means none is given. The title is passed both as a resource id and
                // as the text "Select Date".
                arguments.putInt("OVERRIDE_THEME_RES_ID", 0);
                arguments.putParcelable("DATE_SELECTOR_KEY", selector);
                arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                // The decorator and the positive and negative button texts are stored as explicit
                // nulls alongside zero resource ids.
                arguments.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                arguments.putInt("TITLE_TEXT_RES_ID_KEY", R.string.mtrl_picker_date_header_title);
                arguments.putCharSequence("TITLE_TEXT_KEY", "Select Date");
                // 0 is MaterialDatePicker.INPUT_MODE_CALENDAR, the mode named in the note above.
                arguments.putInt("INPUT_MODE_KEY", 0);
                arguments.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                arguments.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                arguments.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                arguments.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                // The bundle is handed over only after every key is set, so any new key has to be
                // added above this line.
                datePickerViewModel.e0(arguments);
    }
}
