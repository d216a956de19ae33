/*
 * Checks the juz and surah indexes: their row counts, their start-page arrays, and the tap that
 * opens the reader. The start pages in the resources are one-based. A tap must open the reader at
 * that page minus one, the zero-based value kept in Settings.currentPage.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Test;

public class IndexTest extends AppTestBase {

    static void tapRow(ListView list, int row) {
        // Uses the row as both the position and the id.
        list.performItemClick(null, row, row);
    }

    /** Start pages are 1-based and ascending, the first on page 1 and none past page 550. */
    static void assertStartPages(int[] pages) {
        assertEquals(1, pages[0]);
        for (int i = 1; i < pages.length; i++)
            assertTrue(pages[i - 1] <= pages[i] && pages[i] <= 550);
    }

    @Test
    public void juzIndexListsThirtyJuzAndOpensTheReaderAtOne() throws Exception {
        JuzList juz = start(JuzList.class);
        // The juz list is set only after real time passes. It is polled up to 200 times, 10 ms
        // apart, which is about two seconds, running the looper each time.
        for (int i = 0; i < 200 && juz.juzListView == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(30, juz.juzListView.getAdapter().getCount());
        assertStartPages(juz.getResources().getIntArray(R.array.juz_pages));
        tapRow(juz.juzListView, 1);
        open(QuranViewer.class);
        // Row 1 opens the start page of the second juz, one-based in the array and zero-based in
        // Settings.
        assertEquals(juz.getResources().getIntArray(R.array.juz_pages)[1] - 1, Settings.currentPage);
    }

    @Test
    public void surahIndexListsAllSurahsAndOpensTheReaderAtOne() {
        SurahList surahs = start(SurahList.class);
        assertEquals(114, surahs.surahListView.getAdapter().getCount());
        assertStartPages(surahs.getResources().getIntArray(R.array.surah_pages));
        // Row 17 must likewise map to surah_pages[17] minus one.
        tapRow(surahs.surahListView, 17);
        open(QuranViewer.class);
        assertEquals(surahs.getResources().getIntArray(R.array.surah_pages)[17] - 1, Settings.currentPage);
    }
}
