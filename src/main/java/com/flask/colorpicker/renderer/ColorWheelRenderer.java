package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorCircle;

import java.util.List;

/**
 * A renderer of the wheel: its state, the items it drew, and the draw call.
 */
public interface ColorWheelRenderer {
    void initWith(ColorWheelRenderOption state);

    ColorWheelRenderOption getRenderOption();

    List<ColorCircle> getColorCircleList();

    void draw();
}
