/*
 * Checks the page-colour picker. A colour chosen on the wheel shows at once in the preview, is
 * stored under "page_color" when OK is tapped, and becomes the reader's page background. Cancel
 * leaves the stored colour as it was. Both buttons return to home.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Test;

public class PageColorTest extends AppTestBase {

    static int preview(PageColor screen) {
        // Reads the preview's colour; the preview background is expected to be a plain
        // ColorDrawable.
        return ((ColorDrawable) screen.findViewById(R.id.page_preview).getBackground()).getColor();
    }

    /** Draws the wheel, as the screen does before a touch, and touches it near its rim. */
    static void pickOnWheel(PageColor screen) {
        View wheel = screen.findViewById(R.id.color_picker_view);
        // Draws onto a bitmap the size of the wheel, so the wheel has drawn once before it is
        // touched.
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // Touches 5 pixels in from the right edge, at a height of half the wheel's width.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() - 5, wheel.getWidth() / 2f, 0));
    }

    @Test
    public void pickedColourIsStoredAndShownByTheReader() {
        OptionActivity home = start(OptionActivity.class);
        idle();
        home.findViewById(R.id.tableRow6).performClick();
        PageColor screen = open(PageColor.class);
        // With no stored colour, the preview starts white.
        assertEquals(Color.WHITE, preview(screen));
        pickOnWheel(screen);
        int picked = preview(screen);
        assertNotEquals(Color.WHITE, picked);
        screen.findViewById(R.id.ok).performClick();
        open(OptionActivity.class);
        assertEquals(picked, prefs().getInt("page_color", 0));
        View pages = start(QuranViewer.class).findViewById(R.id.qViewer);
        // The reader picks up the new colour from preferences when it opens.
        assertEquals(picked, ((ColorDrawable) pages.getBackground()).getColor());
    }

    @Test
    public void cancelKeepsTheStoredColour() {
        // Stores a colour first, so the test can tell a kept colour from the white default.
        prefs().edit().putInt("page_color", 0xFFFFEEAA).commit();
        PageColor screen = start(PageColor.class);
        assertEquals(0xFFFFEEAA, preview(screen));
        pickOnWheel(screen);
        screen.findViewById(R.id.cancel).performClick();
        open(OptionActivity.class);
        // Cancel discards the wheel choice; the stored value is unchanged.
        assertEquals(0xFFFFEEAA, prefs().getInt("page_color", 0));
    }
}
