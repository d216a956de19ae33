/*
 * Draws a colour wheel through a SimpleColorWheelRenderer and circles each item that has the
 * selected colour. onDraw fills the renderer's option object with the canvas, the radius from the
 * smaller side of the view, the item size and the ring count, then draws, which rebuilds the
 * renderer's item list. onTouchEvent searches that list, so a touch before the first draw finds
 * nothing and selects nothing. setColor stores the colour, asks for a redraw and can notify the
 * listeners in the order they were added.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderOption;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.renderer.SimpleColorWheelRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel. A touch selects the colour of the nearest item and tells each listener.
 */
public class ColorPickerView extends View {
    private static final int RINGS = 10;
    private final ColorWheelRenderer renderer = new SimpleColorWheelRenderer();
    private final List<OnColorSelectedListener> listeners = new ArrayList<OnColorSelectedListener>();
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
        marker.setColor(Color.BLACK);
    }

    /** Selects a colour; listeners are told when notify is true. */
    public void setColor(int color, boolean notify) {
        selectedColor = color;
        invalidate();
        if (notify) {
            for (OnColorSelectedListener listener : listeners)
                listener.onColorSelected(color);
        }
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ColorWheelRenderOption state = renderer.getRenderOption();
        state.canvas = canvas;
        state.maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Item size is the radius over fifteen, so a 300 by 200 view gives maxRadius 100 and cSize
        // about 6.7.
        state.cSize = state.maxRadius / (RINGS * 1.5f);
        state.density = RINGS;
        renderer.draw();
        for (ColorCircle item : renderer.getColorCircleList()) {
            // Colours are compared exactly, so a colour that no item has gets no ring.
            if (item.color == selectedColor)
                canvas.drawCircle(item.x, item.y, state.cSize / 2f + 2f, marker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ColorCircle nearest = null;
        float best = Float.MAX_VALUE;
        for (ColorCircle item : renderer.getColorCircleList()) {
            float dx = item.x - event.getX(), dy = item.y - event.getY();
            // Squared distances keep the same order without a square root, and the strict test
            // keeps the first of equally near items.
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = item;
            }
        }
        if (nearest != null)
            setColor(nearest.color, true);
        // Every action is consumed, so each move of a drag selects again and notifies the
        // listeners again.
        return true;
    }
}
