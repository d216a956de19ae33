/*
 * Checks the reader's page-turning view, which keeps a zero-based page index from 0 to 549. Pages
 * turn with the buttons and with drags. A new page is saved under "page". Each turn sound must be
 * released once it ends. The go-to-page screen turns a typed one-based page into that index. The
 * reader's buttons and keys must open the right screens.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.CurlView;
import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ReaderTest extends AppTestBase {

    static CurlView pages(QuranViewer viewer) {
        // The page view is the CurlView found by this id.
        return (CurlView) viewer.findViewById(R.id.qViewer);
    }

    static void drag(View view, float fromX, float toX) {
        // All three events share one timestamp, with a move at the midpoint; the drag is judged by
        // distance, not speed.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void readerOpensAtStoredPageOnStoredColour() {
        prefs().edit().putInt("page", 99).putInt("page_color", 0xFFFFEEAA).commit();
        OptionActivity home = start(OptionActivity.class);
        idle();
        home.findViewById(R.id.tableRow1).performClick();
        CurlView pages = pages(open(QuranViewer.class));
        // Stored page 99 opens as index 99, with no one-based shift.
        assertEquals(99, pages.getCurrentIndex());
        assertEquals(0xFFFFEEAA, ((ColorDrawable) pages.getBackground()).getColor());
    }

    @Test
    public void buttonsAndDragsTurnPagesWithinTheBook() {
        QuranViewer viewer = start(QuranViewer.class);
        CurlView pages = pages(viewer);
        viewer.findViewById(R.id.img_prev).performClick();
        // Previous on the first page stays at 0.
        assertEquals(0, pages.getCurrentIndex());
        viewer.findViewById(R.id.img_next).performClick();
        assertEquals(1, pages.getCurrentIndex());
        assertEquals(1, prefs().getInt("page", -1));

        float w = pages.getWidth();
        // Dragging right across half the width turns forward, to index 2.
        drag(pages, 10, 10 + w / 2);
        assertEquals(2, pages.getCurrentIndex());
        // A quarter-width drag turns no page.
        drag(pages, 10, 10 + w / 4);
        assertEquals(2, pages.getCurrentIndex());
        // Dragging left, from near the right edge to a third of the width, turns back to index 1,
        // which is saved again.
        drag(pages, w - 10, w / 3);
        assertEquals(1, pages.getCurrentIndex());
        assertEquals(1, prefs().getInt("page", -1));

        // Index 549 is the last page, so next must not go past it.
        Settings.currentPage = 549;
        viewer = start(QuranViewer.class);
        viewer.findViewById(R.id.img_next).performClick();
        assertEquals(549, pages(viewer).getCurrentIndex());
    }

    @Test
    public void eachTurnSoundIsReleasedWhenItEnds() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every sound a 300 ms length, so each can finish within the one second that the
        // test idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Collects every player created, so none can escape the check.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Settings.soundEnabled = true;
        QuranViewer viewer = start(QuranViewer.class);
        viewer.findViewById(R.id.img_next).performClick();
        viewer.findViewById(R.id.img_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The two turns create three players in all, and every one ends in END, the released
        // state.
        assertEquals(3, players.size());
        for (ShadowMediaPlayer player : players)
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void goToPageOpensTheTypedPageOrShowsTheError() {
        PageSelector selector = start(PageSelector.class);
        EditText input = (EditText) selector.findViewById(R.id.page_no);
        TextView error = (TextView) selector.findViewById(R.id.err_msg);
        // 551 is past the last page and gives error_a; 0 gives error_c.
        input.setText("551");
        selector.findViewById(R.id.img_go).performClick();
        assertEquals(selector.getString(R.string.error_a), error.getText().toString());
        input.setText("0");
        selector.findViewById(R.id.img_go).performClick();
        assertEquals(selector.getString(R.string.error_c), error.getText().toString());
        input.setText("1");
        selector.findViewById(R.id.img_go).performClick();
        // Typed page 1 opens index 0.
        assertEquals(0, pages(open(QuranViewer.class)).getCurrentIndex());

        selector = start(PageSelector.class);
        ((EditText) selector.findViewById(R.id.page_no)).setText("550");
        // Enter works like the go button: 550 opens the last index, 549.
        selector.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(549, pages(open(QuranViewer.class)).getCurrentIndex());
    }

    @Test
    public void readerButtonsAndKeysOpenTheirScreens() {
        QuranViewer viewer = start(QuranViewer.class);
        viewer.findViewById(R.id.img_goto).performClick();
        open(PageSelector.class);
        viewer.findViewById(R.id.img_list).performClick();
        open(SurahList.class);
        viewer.findViewById(R.id.img_bm).performClick();
        open(Bookmarker.class);
        HomeTest.press(viewer, KeyEvent.KEYCODE_VOLUME_UP);
        // Volume up opens PopDialog, and its save button leads on to the bookmark screen.
        open(PopDialog.class).findViewById(R.id.btn_save).performClick();
        open(Bookmarker.class);
        HomeTest.press(viewer, KeyEvent.KEYCODE_MENU);
        FlyMenu menu = open(FlyMenu.class);
        // In the menu opened from the reader, poptxt4 shows the bookmark box in place, without
        // starting a screen.
        menu.findViewById(R.id.poptxt4).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bm_box).getVisibility());
    }
}
