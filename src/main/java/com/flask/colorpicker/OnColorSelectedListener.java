package com.flask.colorpicker;

/**
 * Told the colour that the user picks on the wheel.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
