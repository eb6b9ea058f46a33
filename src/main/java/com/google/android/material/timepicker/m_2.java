/*
 * Text-entry form of the time picker, binding an hour and a minute ChipTextInputComboView to one
 * shared model, h_2. Typed text flows into the model through watcher x (hour) and watcher w
 * (minute). f pushes the model back into both fields with the watchers detached, so the write does
 * not echo back. d stores the selection code (10 for hour, 12 for minute) in the model's z field
 * and checks the matching chip; a shows the layout and e hides it. An AM/PM toggle exists only
 * when the model's w field is 0, and g keeps it in step with the model's A field.
 */
package com.google.android.material.timepicker;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.drarerix.beautyselfie.cameraeffect.R;

import f1.y_2;

import i8.b0_2;
import i8.v_2;

import java.util.Locale;

public final class m_2 implements TimePickerView.d_2, j_2 {
    public final LinearLayout u;
    /**
     * Empty hour text passes 0 to the model's d; otherwise the parsed number is passed, so "07"
     * passes 7. Non-numeric or out-of-range text throws NumberFormatException, which is swallowed,
     * so the model keeps its previous value.
     */
    public final v_2 x = new v_2() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    m_2.this.v.d(0);
                } else {
                    m_2.this.v.d(Integer.parseInt(editable.toString()));
                }
            } catch (NumberFormatException unused) {
            }
        }
    };
    public final EditText A;
    public final ChipTextInputComboView z;
    public final h_2 v;
    /**
     * Stores the minute text in the model's y field modulo 60, so "75" stores 15 and empty text
     * stores 0. Unparsable text leaves y unchanged.
     */
    public final v_2 w = new v_2() {
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    m_2.this.v.y = 0;
                } else {
                    m_2.this.v.y = Integer.parseInt(editable.toString()) % 60;
                }
            } catch (NumberFormatException unused) {
            }
        }
    };
    public final EditText B;
    public final ChipTextInputComboView y;
    public MaterialButtonToggleGroup C;

    public m_2(LinearLayout linearLayout, h_2 timeModel) {
        this.u = linearLayout;
        this.v = timeModel;
        Resources resources = linearLayout.getResources();
        this.y = (ChipTextInputComboView) linearLayout.findViewById(R.id.material_minute_text_input);
        this.z = (ChipTextInputComboView) linearLayout.findViewById(R.id.material_hour_text_input);
        TextView textView = (TextView) this.y.findViewById(R.id.material_label);
        TextView textView2 = (TextView) this.z.findViewById(R.id.material_label);
        textView.setText(resources.getString(R.string.material_timepicker_minute));
        textView2.setText(resources.getString(R.string.material_timepicker_hour));
        // These tags are the selection codes that the click listener hands to d, and that d and c
        // compare against.
        this.y.setTag(R.id.selection_type, 12);
        this.z.setTag(R.id.selection_type, 10);
        // The toggle is looked up only when the model's w field is 0; otherwise C stays null and g
        // does nothing.
        if (timeModel.w == 0) {
            MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) linearLayout.findViewById(R.id.material_clock_period_toggle);
            this.C = materialButtonToggleGroup;
            l_2 periodListener = new l_2(this);
            materialButtonToggleGroup.w.add(periodListener);
            this.C.setVisibility(0);
            g();
        }
        View.OnClickListener selectionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m_2.this.d(((Integer) view.getTag(R.id.selection_type)).intValue());
            }
        };
        this.z.setOnClickListener(selectionClickListener);
        this.y.setOnClickListener(selectionClickListener);
        this.z.b(timeModel.v);
        this.y.b(timeModel.u);
        this.A = this.z.v.getEditText();
        this.B = this.y.v.getEditText();
        k_2 inputKeyListener = new k_2(this.z, this.y, timeModel);
        m_2$d hourSelectionDelegate = new m_2$d(linearLayout.getContext(), timeModel);
        y_2.r(this.z.u, hourSelectionDelegate);
        m_2$e minuteSelectionDelegate = new m_2$e(linearLayout.getContext(), timeModel);
        y_2.r(this.y.u, minuteSelectionDelegate);
        this.A.addTextChangedListener(this.x);
        this.B.addTextChangedListener(this.w);
        f(timeModel);
        TextInputLayout textInputLayout = this.z.v;
        TextInputLayout textInputLayout2 = this.y.v;
        EditText editText = textInputLayout.getEditText();
        EditText editText2 = textInputLayout2.getEditText();
        // IME_FLAG_NO_EXTRACT_UI | IME_ACTION_NEXT
        editText.setImeOptions(268435461);
        // IME_FLAG_NO_EXTRACT_UI | IME_ACTION_DONE
        editText2.setImeOptions(268435462);
        // Only the hour field gets the editor-action listener, while both fields share k_2 as
        // their key listener.
        editText.setOnEditorActionListener(inputKeyListener);
        editText.setOnKeyListener(inputKeyListener);
        editText2.setOnKeyListener(inputKeyListener);
    }

    /**
     * Setting the text would fire the watchers and feed the formatted values back into the model,
     * so the watchers are removed first and re-added only after both fields are set. Values are
     * zero-padded in the current locale, so minute 5 shows as "05". The hour text comes from the
     * model's c(), the minute text from its y field.
     */
    public final void f(h_2 timeModel) {
        this.A.removeTextChangedListener(this.x);
        this.B.removeTextChangedListener(this.w);
        Locale locale = this.u.getResources().getConfiguration().locale;
        String format = String.format(locale, "%02d", Integer.valueOf(timeModel.y));
        String format2 = String.format(locale, "%02d", Integer.valueOf(timeModel.c()));
        this.y.c(format);
        this.z.c(format2);
        this.A.addTextChangedListener(this.x);
        this.B.addTextChangedListener(this.w);
        g();
    }

    /**
     * Passes the focused child, if any, to b0_2.f with true, then hides the layout with GONE (8).
     */
    @Override
    public final void e() {
        View focusedChild = this.u.getFocusedChild();
        if (focusedChild != null) {
            b0_2.f(focusedChild, true);
        }
        this.u.setVisibility(8);
    }

    @Override
    public final void b() {
        f(this.v);
    }

    @Override
    public final void d(int selection) {
        this.v.z = selection;
        this.y.setChecked(selection == 12);
        this.z.setChecked(selection == 10);
        g();
    }

    /**
     * Shows the layout (0 is VISIBLE) and reapplies the model's stored selection, so the right
     * chip is checked.
     */
    @Override
    public final void a() {
        this.u.setVisibility(0);
        d(this.v.z);
    }

    public final void g() {
        MaterialButtonToggleGroup materialButtonToggleGroup = this.C;
        if (materialButtonToggleGroup == null) {
            return;
        }
        // A value of 0 in the model's A field checks the AM button; any other value checks the PM
        // button.
        materialButtonToggleGroup.b(this.v.A == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button, true);
    }

    /**
     * Updates the chips the same way as d, but without storing a selection or touching the toggle.
     */
    public final void c() {
        this.y.setChecked(this.v.z == 12);
        this.z.setChecked(this.v.z == 10);
    }
}
