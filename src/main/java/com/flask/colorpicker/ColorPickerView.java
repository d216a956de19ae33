package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.b.d;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel. A touch selects the colour of the nearest item and tells each listener.
 */
public class ColorPickerView extends View {
    private static final int RINGS = 10;
    private final com.flask.colorpicker.b.c renderer = new d();
    private final List<c> listeners = new ArrayList<c>();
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
            for (c listener : listeners)
                listener.a(color);
        }
    }

    public void a(c listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        com.flask.colorpicker.b.b state = renderer.a();
        state.a = canvas;
        state.b = Math.min(getWidth(), getHeight()) / 2f;
        state.c = state.b / (RINGS * 1.5f);
        state.d = RINGS;
        renderer.d();
        for (b_2 item : renderer.b()) {
            if (item.c == selectedColor)
                canvas.drawCircle(item.a, item.b, state.c / 2f + 2f, marker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        b_2 nearest = null;
        float best = Float.MAX_VALUE;
        for (b_2 item : renderer.b()) {
            float dx = item.a - event.getX(), dy = item.b - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = item;
            }
        }
        if (nearest != null)
            setColor(nearest.c, true);
        return true;
    }
}
