package com.flask.colorpicker.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.flask.colorpicker.ColorCircle;

/**
 * Lays the wheel out in rings around its centre and draws each item. The hue of an item comes from
 * its angle and the saturation from its distance to the centre.
 */
public class SimpleColorWheelRenderer extends AbsColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw() {
        ColorWheelRenderOption state = getRenderOption();
        colorCircleList.clear();
        float centre = state.maxRadius;
        float[] hsv = new float[] { 0f, 0f, 1f };
        for (int ring = 0; ring < state.density; ring++) {
            float radius = (state.maxRadius - state.cSize) * ring / Math.max(1, state.density - 1);
            int count = calcTotalCount(radius, state.cSize);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count + Math.PI / count * (ring % 2);
                float x = centre + (float) (radius * Math.cos(angle));
                float y = centre - (float) (radius * Math.sin(angle));
                hsv[0] = (float) Math.toDegrees(angle) % 360f;
                hsv[1] = radius / (state.maxRadius - state.cSize);
                ColorCircle item = new ColorCircle(x, y, Color.HSVToColor(getAlphaValueAsInt(), hsv));
                colorCircleList.add(item);
                if (state.canvas != null) {
                    paint.setColor(item.color);
                    state.canvas.drawCircle(x, y, state.cSize / 2f, paint);
                }
            }
        }
    }
}
