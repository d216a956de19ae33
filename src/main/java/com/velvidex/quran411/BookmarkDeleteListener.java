package com.velvidex.quran411;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the delete dialog: removes the bookmark, stores the rest and refreshes the list.
 */
final class BookmarkDeleteListener implements View.OnClickListener {
    private final Bookmarks bookmarks;
    private final int position;
    private final Dialog dialog;

    BookmarkDeleteListener(Bookmarks bookmarks, int position, Dialog dialog) {
        this.bookmarks = bookmarks;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        bookmarks.bookmarks.remove(position);
        Bookmarks.saveBookmarks(bookmarks);
        bookmarks.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
