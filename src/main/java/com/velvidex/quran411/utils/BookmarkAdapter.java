package com.velvidex.quran411.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvidex.quran411.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the bookmark list: the page, shown one-based, and the name.
 */
public class BookmarkAdapter extends BaseAdapter {
    final Context context;
    final ArrayList bookmarks;

    public BookmarkAdapter(Context context, ArrayList bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    @Override
    public int getCount() {
        return bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null)
            row = LayoutInflater.from(context).inflate(R.layout.bookmark_row, parent, false);
        HashMap entry = (HashMap) bookmarks.get(position);
        ((TextView) row.findViewById(R.id.bm_row_page)).setText("" + (1 + Integer.parseInt((String) entry.get("bm_page"))));
        ((TextView) row.findViewById(R.id.bm_row_name)).setText((String) entry.get("bm_name"));
        return row;
    }
}
