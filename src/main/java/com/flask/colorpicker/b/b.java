package com.flask.colorpicker.b;

import android.graphics.Canvas;

/**
 * What a renderer draws with: the canvas a, the wheel's radius b, the item size c, the number of
 * rings d and the alpha e, from 0 to 1.
 */
public class b {
    public Canvas a;
    public float b;
    public float c;
    public int d;
    public float e = 1f;
}
