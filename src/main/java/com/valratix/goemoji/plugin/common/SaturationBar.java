/*
 * Shows the current hue and value from grey to full saturation and maps the place straight to
 * saturation.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Sets the saturation of the picker's colour.
 */
public class SaturationBar extends ColorBar {

    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.HSVToColor(new float[] {hsv[0], 0, hsv[2]}), Color.HSVToColor(new float[] {hsv[0], 1, hsv[2]})};
    }

    @Override
    float position(float[] hsv, int alpha) {
        return hsv[1];
    }

    @Override
    void apply(ColorPicker picker, float place) {
        // Place 0 gives a grey, and place 1 gives the pure hue at the current value.
        picker.hsv[1] = place;
    }
}
