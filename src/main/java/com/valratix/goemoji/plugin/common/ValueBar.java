/*
 * Shows black up to the current hue and saturation at full value, and maps the place straight to
 * value.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Sets the value of the picker's colour.
 */
public class ValueBar extends ColorBar {

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.BLACK, Color.HSVToColor(new float[] {hsv[0], hsv[1], 1})};
    }

    @Override
    float position(float[] hsv, int alpha) {
        return hsv[2];
    }

    @Override
    void apply(ColorPicker picker, float place) {
        // Place 0 gives black whatever the hue; the hue and saturation are kept for the next move.
        picker.hsv[2] = place;
    }
}
