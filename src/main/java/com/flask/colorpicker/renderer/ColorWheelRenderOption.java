package com.flask.colorpicker.renderer;

import android.graphics.Canvas;

/**
 * What a renderer draws with: the canvas, the wheel's radius, the item size, the number of rings
 * and the alpha, from 0 to 1.
 */
public class ColorWheelRenderOption {
    public Canvas canvas;
    public float maxRadius;
    public float cSize;
    public int density;
    public float alpha = 1f;
}
