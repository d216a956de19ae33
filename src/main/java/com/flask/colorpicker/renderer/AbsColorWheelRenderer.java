package com.flask.colorpicker.renderer;

import com.flask.colorpicker.ColorCircle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the color-picker renderers. It holds the current state and a list of ColorCircle items
 * that belongs to that state.
 */
public abstract class AbsColorWheelRenderer implements ColorWheelRenderer {

    protected ColorWheelRenderOption colorWheelRenderOption;
    protected List<ColorCircle> colorCircleList = new ArrayList<ColorCircle>();

    @Override
    public void initWith(ColorWheelRenderOption state) {
        this.colorWheelRenderOption = state;
        // The ColorCircle items belong to the previous state, so they are dropped when a new state
        // is set.
        colorCircleList.clear();
    }

    @Override
    public ColorWheelRenderOption getRenderOption() {
        // Created lazily, so callers never get null, even before a state has been set.
        if(this.colorWheelRenderOption == null) this.colorWheelRenderOption = new ColorWheelRenderOption();
        return colorWheelRenderOption;
    }

    @Override
    public List<ColorCircle> getColorCircleList() {
        return colorCircleList;
    }

    protected int getAlphaValueAsInt() {
        // Scales alpha from 0..1 to 0..255. For example, 0.5 gives 128 because Math.round rounds
        // 127.5 up.
        return Math.round(colorWheelRenderOption.alpha * 255.0f);
    }

    // Number of items of size maxSide that fit around a circle of the given radius, at least one.
    protected int calcTotalCount(float radius, float maxSide){
        // If maxSide is larger than radius, asin returns NaN. Casting NaN to int gives 0, so the
        // max below still returns 1.
        double alpha = Math.asin(maxSide/radius);
        double n = 3.063052912151454/alpha;
        // Adding 0.5 before truncating rounds to the nearest count. For example, maxSide/radius =
        // 0.5 gives alpha ≈ 0.524, n ≈ 5.85 and 6 segments.
        int segments = (int) (n + 0.5);
        return Math.max(1,segments);
    }

}
