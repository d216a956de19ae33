package com.flask.colorpicker.b;

import android.graphics.Color;
import android.graphics.Paint;

import com.flask.colorpicker.b_2;

/**
 * Lays the wheel out in rings around its centre and draws each item. The hue of an item comes from
 * its angle and the saturation from its distance to the centre.
 */
public class d extends a {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void d() {
        b state = a();
        b_3.clear();
        float centre = state.b;
        float[] hsv = new float[] { 0f, 0f, 1f };
        for (int ring = 0; ring < state.d; ring++) {
            float radius = (state.b - state.c) * ring / Math.max(1, state.d - 1);
            int count = a(radius, state.c);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count + Math.PI / count * (ring % 2);
                float x = centre + (float) (radius * Math.cos(angle));
                float y = centre - (float) (radius * Math.sin(angle));
                hsv[0] = (float) Math.toDegrees(angle) % 360f;
                hsv[1] = radius / (state.b - state.c);
                b_2 item = new b_2(x, y, Color.HSVToColor(c(), hsv));
                b_3.add(item);
                if (state.a != null) {
                    paint.setColor(item.c);
                    state.a.drawCircle(x, y, state.c / 2f, paint);
                }
            }
        }
    }
}
