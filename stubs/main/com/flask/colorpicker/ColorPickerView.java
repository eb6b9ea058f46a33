/*
 * Stand-in for the flask colour picker (com.github.QuadFlask:colorpicker is not served here).
 * Same public names as the real library, only the members this app calls.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The palette of the picker: a swatch showing the chosen colour above rows of colour swatches.
 * density is the number of hues in a row; a FLOWER wheel has rows of several brightnesses, a
 * CIRCLE wheel one row of full colours; a last row holds greys from white to black.
 */
public class ColorPickerView extends LinearLayout {

    /** The wheel's look; here it picks how many brightness rows the palette has. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final View chosenSwatch;
    private int selectedColor = Color.WHITE;
    private int density = 10;
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;

    public ColorPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        chosenSwatch = new View(context);
        rebuild();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        chosenSwatch.setBackgroundColor(color);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        rebuild();
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        rebuild();
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects one colour, as a tap on its swatch does. */
    public void selectColor(int color) {
        setInitialColor(color);
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
    }

    private void rebuild() {
        removeAllViews();
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        chosenSwatch.setBackgroundColor(selectedColor);
        addView(chosenSwatch, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        float[] values = wheelType == WHEEL_TYPE.FLOWER ? new float[]{1f, 0.75f, 0.5f} : new float[]{1f};
        for (float value : values) {
            LinearLayout row = newRow();
            for (int i = 0; i < density; i++) {
                addSwatch(row, Color.HSVToColor(new float[]{360f * i / density, 1f, value}));
            }
        }
        LinearLayout greys = newRow();
        for (int i = 0; i < density; i++) {
            int level = Math.round(255f * (density - 1 - i) / (density - 1));
            addSwatch(greys, Color.rgb(level, level, level));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return row;
    }

    private void addSwatch(LinearLayout row, final int color) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        // Named by its colour (e.g. "#FF0000"), so that a run or a test can pick it.
        swatch.setContentDescription(String.format("#%06X", 0xFFFFFF & color));
        swatch.setOnClickListener(v -> selectColor(color));
        row.addView(swatch, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }
}
