/*
 * Holds the colour being edited as HSV plus alpha, which the picker and its joined ColorBar views
 * read and write directly. A touch on the wheel sets the hue and each bar sets its own part.
 * redraw repaints the wheel and all the bars, because every gradient depends on the whole colour.
 * setColor loads a colour and getColor rebuilds it, while setOldCenterColor only fixes the
 * comparison half.
 */
package com.valratix.goemoji.plugin.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A hue wheel with the old colour and the new one in its middle. Dragging on the wheel sets the
 * hue; the joined bars set the other parts of the colour.
 */
public class ColorPicker extends View {

    /**
     * Red at both ends closes the sweep, and the six steps of 60 degrees match hue degrees.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    /** The new colour, as hue, saturation and value, with its alpha. */
    final float[] hsv = new float[3];
    int alpha = 255;

    /**
     * Stays 0 until setOldCenterColor is called.
     */
    private int oldColor;
    private final ArrayList<ColorBar> bars = new ArrayList<ColorBar>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Joins a bar, so that it sets its part of this picker's colour.
     */
    public final void addBar(ColorBar bar) {
        bar.picker = this;
        bars.add(bar);
    }

    /**
     * Sets the new colour.
     */
    public final void setColor(int color) {
        // Does not redraw; the caller must redraw if the picker is already showing.
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
    }

    /**
     * The new colour, with its alpha.
     */
    public final int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /**
     * Redraws the picker and its bars with the colour as it is now.
     */
    public final void redraw() {
        invalidate();
        for (ColorBar bar : bars) {
            bar.invalidate();
        }
    }

    /**
     * Sets the old colour, shown beside the new one.
     */
    public final void setOldCenterColor(int color) {
        oldColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // For a 400 by 300 view the centre is 200, 150, the ring is 37.5 thick and the radius is
        // 131.25, so the stroke's outer edge meets the shorter side.
        float ring = Math.min(cx, cy) / 4, radius = Math.min(cx, cy) - ring / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);

        // The hue's place on the wheel
        double angle = Math.toRadians(hsv[0]);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), ring / 3, paint);

        // Old colour on the left half of the middle, new colour on the right
        paint.setStyle(Paint.Style.FILL);
        RectF middle = new RectF(cx - radius / 2, cy - radius / 2, cx + radius / 2, cy + radius / 2);
        paint.setColor(oldColor);
        // Starting at 90 degrees, straight down, a clockwise sweep of 180 covers the left half.
        canvas.drawArc(middle, 90, 180, true, paint);
        paint.setColor(getColor());
        canvas.drawArc(middle, 270, 180, true, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The sweep runs clockwise from the right, as the hue does.
        float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        // atan2 gives -180 to 180 degrees, so a touch straight above the centre gives -90, which
        // is stored as 270; any touch, inside the ring or not, sets the hue.
        hsv[0] = (degrees + 360) % 360;
        redraw();
        return true;
    }
}
