/*
 * Tests the ring count and alpha scaling of AbsColorWheelRenderer through an anonymous subclass
 * whose draw does nothing.
 */
package com.flask.colorpicker.renderer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of the renderer base that the colour wheel rests on. */
public class AbsColorWheelRendererTest {

    static AbsColorWheelRenderer renderer() {
        return new AbsColorWheelRenderer() {
            @Override
            public void draw() {
            }
        };
    }

    @Test
    public void ringItemCountIsAtLeastOne() {
        AbsColorWheelRenderer renderer = renderer();
        assertEquals(6, renderer.calcTotalCount(10f, 5f));
        // An item wider than the radius, or a zero radius where 5/0 is infinite, makes asin NaN,
        // and the count still comes out as 1.
        assertEquals(1, renderer.calcTotalCount(10f, 20f));
        assertEquals(1, renderer.calcTotalCount(0f, 5f));
    }

    @Test
    public void alphaScalesStateFromZeroToOne() {
        AbsColorWheelRenderer renderer = renderer();
        // getRenderOption creates the option on first use, so alpha can be set without calling
        // initWith.
        renderer.getRenderOption().alpha = 0.5f;
        assertEquals(128, renderer.getAlphaValueAsInt());
        renderer.getRenderOption().alpha = 0f;
        assertEquals(0, renderer.getAlphaValueAsInt());
    }
}
