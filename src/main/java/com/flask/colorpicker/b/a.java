package com.flask.colorpicker.b;

import com.flask.colorpicker.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the color-picker renderers. It holds the current state and a list of b_2 items that
 * belongs to that state.
 */
public abstract class a implements c {

    protected b a;
    protected List<b_2> b_3 = new ArrayList<b_2>();

    @Override
    public void a(b state) {
        this.a = state;
        // The b_2 items belong to the previous state, so they are dropped when a new state is set.
        b_3.clear();
    }

    @Override
    public b a() {
        // Created lazily, so callers never get null, even before a state has been set.
        if(this.a == null) this.a = new b();
        return a;
    }

    @Override
    public List<b_2> b() {
        return b_3;
    }

    protected int c() {
        // Scales e from 0..1 to 0..255. For example, 0.5 gives 128 because Math.round rounds 127.5
        // up.
        return Math.round(a.e * 255.0f);
    }

    // Number of items of size maxSide that fit around a circle of the given radius, at least one.
    protected int a(float radius, float maxSide){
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
