package com.flask.colorpicker;

/**
 * One item of the wheel: its centre (x, y) and its colour.
 */
public class ColorCircle {
    public final float x;
    public final float y;
    public final int color;

    public ColorCircle(float x, float y, int color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }
}
