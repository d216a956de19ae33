package com.flask.colorpicker.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of the renderer base that the colour wheel rests on. */
public class aTest {

    static a renderer() {
        return new a() {
            @Override
            public void d() {
            }
        };
    }

    @Test
    public void ringItemCountIsAtLeastOne() {
        a renderer = renderer();
        assertEquals(6, renderer.a(10f, 5f));
        assertEquals(1, renderer.a(10f, 20f));
        assertEquals(1, renderer.a(0f, 5f));
    }

    @Test
    public void alphaScalesStateFromZeroToOne() {
        a renderer = renderer();
        renderer.a().e = 0.5f;
        assertEquals(128, renderer.c());
        renderer.a().e = 0f;
        assertEquals(0, renderer.c());
    }
}
