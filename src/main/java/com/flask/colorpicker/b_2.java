package com.flask.colorpicker;

/**
 * One item of the wheel: its centre (a, b) and its colour c.
 */
public class b_2 {
    public final float a;
    public final float b;
    public final int c;

    public b_2(float x, float y, int color) {
        this.a = x;
        this.b = y;
        this.c = color;
    }
}
