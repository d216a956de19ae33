package com.flask.colorpicker;

/**
 * Told the colour that the user picks on the wheel.
 */
public interface c {
    void a(int color);
}
