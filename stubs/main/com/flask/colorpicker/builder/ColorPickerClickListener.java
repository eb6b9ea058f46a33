/*
 * Stand-in for the flask colour picker (com.github.QuadFlask:colorpicker is not served here).
 * Same public names as the real library, only the members this app calls.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The picker dialog's positive button: receives the colour chosen last. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
