package com.flask.colorpicker.b;

import com.flask.colorpicker.b_2;

import java.util.List;

/**
 * A renderer of the wheel: its state, the items it drew, and the draw call d().
 */
public interface c {
    void a(b state);

    b a();

    List<b_2> b();

    void d();
}
