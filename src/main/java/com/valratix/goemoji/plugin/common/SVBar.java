/*
 * Maps one place along the strip to both saturation and value, so the two halves share one marker.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Sets the saturation on its first half, from white to the pure hue, then the value on its second
 * half, from the pure hue to black.
 */
public class SVBar extends ColorBar {

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.WHITE, Color.HSVToColor(new float[] {hsv[0], 1, 1}), Color.BLACK};
    }

    @Override
    float position(float[] hsv, int alpha) {
        // Saturation 0.6 at value 1 sits at 0.3; value 0.4 sits at 0.8, whatever the saturation.
        return hsv[2] >= 1 ? hsv[1] / 2 : 1 - hsv[2] / 2;
    }

    @Override
    void apply(ColorPicker picker, float place) {
        picker.hsv[1] = Math.min(1, place * 2);
        // The inverse of position: place 0.3 gives s 0.6 and v 1, and place 0.8 gives s 1 and v
        // 0.4.
        picker.hsv[2] = Math.min(1, 2 - place * 2);
    }
}
