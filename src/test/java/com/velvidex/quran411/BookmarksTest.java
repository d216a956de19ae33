/*
 * Checks bookmarks from end to end by driving the real screens: the reader's bookmark icon, the
 * naming screen, the list, and its delete dialog. Results are read back from both the static
 * Settings slots and the "bmN" preference keys. Each stored slot reads "page~~name" with a
 * zero-based page, while the screens show the page one higher. Slots are kept newest first, ten at
 * most, and blanks are closed up on delete.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarksTest extends AppTestBase {

    /**
     * Goes the way a user would: it sets the reader's page, taps the bookmark icon, opens the
     * naming screen from the Intent that tap sent, types the name and taps go. It returns the
     * naming screen so a test can read its toast and saved label.
     */
    static Bookmarker bookmarkPage(int page, String name) {
        Settings.currentPage = page;
        start(QuranViewer.class).findViewById(R.id.img_bm).performClick();
        Bookmarker bookmarker = open(Bookmarker.class);
        ((EditText) bookmarker.findViewById(R.id.bm_name)).setText(name);
        bookmarker.findViewById(R.id.img_go).performClick();
        return bookmarker;
    }

    static Bookmarks listWith(String... slots) {
        // Fills only the first slots given; every later slot keeps the " " that the reset wrote.
        System.arraycopy(slots, 0, Settings.bookmarkPages, 0, slots.length);
        Settings.loaded = true;
        Bookmarks list = start(Bookmarks.class);
        // Runs the posted work so the list is filled before any row is read.
        idle();
        return list;
    }

    static String row(Bookmarks list, int position) {
        // Builds the row view through the adapter, as the list would, and joins its page and name
        // with a space, for example "10 Light".
        View row = list.bookmarkList.getAdapter().getView(position, null, list.bookmarkList);
        return ((TextView) row.findViewById(R.id.bm_row_page)).getText() + " "
                + ((TextView) row.findViewById(R.id.bm_row_name)).getText();
    }

    @Test
    public void bookmarkingStoresTheNamedPageAsNewest() {
        // A two-letter name is refused with the mb_ins toast, and nothing is stored: bm0 reads "
        // ", which also holds if the key is absent.
        Bookmarker tooShort = bookmarkPage(4, "ab");
        assertEquals(tooShort.getString(R.string.mb_ins), ShadowToast.getTextOfLatestToast());
        assertEquals(" ", prefs().getString("bm0", " "));

        bookmarkPage(4, "Cave");
        Bookmarker second = bookmarkPage(9, "Light");
        // The newer bookmark takes bm0 and pushes the older one down to bm1.
        assertEquals("9~~Light", prefs().getString("bm0", null));
        assertEquals("4~~Cave", prefs().getString("bm1", null));
        TextView saved = (TextView) second.findViewById(R.id.save_bmt);
        assertEquals(View.VISIBLE, saved.getVisibility());
        // Stored page 9 is shown one-based, so the saved message contains 10.
        assertTrue(saved.getText().toString().contains(" 10 "));
        assertTrue(second.findViewById(R.id.img_go).isShown());
        // After a save, go closes the screen rather than saving again.
        second.findViewById(R.id.img_go).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void anEleventhBookmarkDropsTheOldest() {
        for (int i = 0; i < 10; i++) {
            // Fills all ten slots: i=0 gives "100~~Mark10" and i=9 gives "91~~Mark1", the oldest.
            Settings.bookmarkPages[i] = (100 - i) + "~~Mark" + (10 - i);
        }
        Settings.loaded = true;
        bookmarkPage(200, "Eleventh");
        assertEquals("200~~Eleventh", prefs().getString("bm0", null));
        assertEquals("100~~Mark10", prefs().getString("bm1", null));
        // Everything shifts down one slot, so bm9 now holds the former ninth slot, and "91~~Mark1"
        // is gone.
        assertEquals("92~~Mark2", prefs().getString("bm9", null));
    }

    @Test
    public void listShowsBookmarksOneBasedAndOpensTheReader() {
        Bookmarks list = listWith("9~~Light", "4~~Cave");
        assertEquals("10 Light", row(list, 0));
        assertEquals("5 Cave", row(list, 1));
        // Position 1 is "4~~Cave"; the reader then opens at the stored zero-based page 4.
        list.bookmarkList.performItemClick(null, 1, 1);
        open(QuranViewer.class);
        assertEquals(4, Settings.currentPage);
    }

    @Test
    public void deletingOneKeepsTheOthersAndCancelKeepsAll() {
        // The " " slot is a blank, so the list shows three rows, not four.
        Bookmarks list = listWith("9~~Light", "4~~Cave", " ", "2~~Cow");
        list.bookmarkList.getOnItemLongClickListener().onItemLongClick(list.bookmarkList, null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel deletes nothing.
        assertEquals(3, list.bookmarkList.getAdapter().getCount());

        list.bookmarkList.getOnItemLongClickListener().onItemLongClick(list.bookmarkList, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(2, list.bookmarkList.getAdapter().getCount());
        // With Cave deleted, Cow moves up to row 1 and shows its page 2 as 3.
        assertEquals("3 Cow", row(list, 1));
        assertEquals("9~~Light", prefs().getString("bm0", null));
        // The stored slots are compacted as well: Cow moves from bm3 to bm1, closing both the
        // deleted slot and the blank.
        assertEquals("2~~Cow", prefs().getString("bm1", null));
        assertEquals(" ", prefs().getString("bm2", null));
        assertEquals(" ", prefs().getString("bm3", null));
    }
}
