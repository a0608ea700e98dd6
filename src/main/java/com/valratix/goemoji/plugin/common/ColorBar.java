/*
 * A horizontal strip drawn as a gradient of its subclass's colours, with a marker at the picker's
 * current setting. A touch turns the x position into a place from 0 to 1, the subclass writes that
 * place into the shared picker state, and the picker then redraws itself and every joined bar.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip showing the range of one part of a ColorPicker's colour; dragging along it sets that
 * part.
 */
public abstract class ColorBar extends View {

    /**
     * Set by ColorPicker.addBar, which must run before the bar draws or takes a touch.
     */
    ColorPicker picker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colours along the strip, from start to end, for the picker's colour. */
    abstract int[] colors(float[] hsv, int alpha);

    /** Where the picker's colour stands along the strip, from 0 to 1. */
    abstract float position(float[] hsv, int alpha);

    /** Sets the picker's part from a place along the strip, from 0 to 1. */
    abstract void apply(ColorPicker picker, float place);

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors(picker.hsv, picker.alpha), null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, height / 4, getWidth(), height * 3 / 4, paint);
        paint.setShader(null);
        paint.setColor(Color.DKGRAY);
        // With a width of 200 and a position of 0.5, the 6 px marker spans x 97 to 103.
        float x = position(picker.hsv, picker.alpha) * getWidth();
        canvas.drawRect(x - 3, 0, x + 3, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action applies, whether down, move or up; a touch at x -10 clamps to place 0.
        apply(picker, Math.max(0, Math.min(1, event.getX() / getWidth())));
        picker.redraw();
        return true;
    }
}
