/*
 * Runs from the colour fully transparent to the colour fully opaque and maps the place to alpha.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Sets the opacity of the picker's colour.
 */
public class OpacityBar extends ColorBar {

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        // Both ends keep the current hue, saturation and value.
        return new int[] {Color.HSVToColor(0, hsv), Color.HSVToColor(255, hsv)};
    }

    @Override
    float position(float[] hsv, int alpha) {
        return alpha / 255f;
    }

    @Override
    void apply(ColorPicker picker, float place) {
        // Place 0.5 gives round(127.5), so alpha becomes 128.
        picker.alpha = Math.round(place * 255);
    }
}
