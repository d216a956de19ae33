/*
 * A plain Spinner whose context-and-attributes constructor lets layout XML inflate it.
 */
package com.velvidex.quran411.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The language spinner of LangSelector.
 */
public class FanSpin extends Spinner {
    public FanSpin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
