/*
 * Runs once the Bookmarks screen has its list and adapter, and wires that list to the screen's
 * bookmark entries. Each entry is a HashMap, read by row position.
 */
package com.velvidex.quran411;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

import java.util.HashMap;

/**
 * Puts the adapter on the bookmark list: a tap opens the reader at the bookmark's page, and a long
 * press asks to delete it.
 */
final class BookmarksSetup implements Runnable {
    private final Bookmarks bookmarks;

    BookmarksSetup(Bookmarks bookmarks) {
        this.bookmarks = bookmarks;
    }

    @Override
    public void run() {
        bookmarks.bookmarkList.setAdapter(bookmarks.adapter);
        bookmarks.bookmarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The row position indexes the same list that the adapter shows, and "bm_page"
                // holds a zero-based page index as a decimal string, so "4" opens the fifth page.
                HashMap entry = (HashMap) bookmarks.bookmarks.get(position);
                Settings.currentPage = Integer.parseInt((String) entry.get("bm_page"));
                // A reader that is still open is finished before a new one is started at the
                // chosen page.
                if (QuranViewer.activity != null)
                    QuranViewer.activity.finish();
                bookmarks.startActivity(new Intent(bookmarks, QuranViewer.class));
            }
        });
        bookmarks.bookmarkList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
                bookmarks.selectedIndex = position;
                Bookmarks.showDeleteDialog(bookmarks, position);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }
}
