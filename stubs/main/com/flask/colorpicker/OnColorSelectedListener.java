/*
 * Stand-in for the flask colour picker (com.github.QuadFlask:colorpicker is not served here).
 * Same public names as the real library, only the members this app calls.
 */
package com.flask.colorpicker;

/** Told of each colour the user taps in the picker. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
