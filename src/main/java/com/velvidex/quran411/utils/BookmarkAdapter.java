/*
 * Shows bookmark entries, each a HashMap with "bm_page" and "bm_name" strings. It reuses a
 * recycled row when the list passes one and inflates bookmark_row otherwise.
 */
package com.velvidex.quran411.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvidex.quran411.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the bookmark list: the page, shown one-based, and the name.
 */
public class BookmarkAdapter extends ArrayAdapter<HashMap> {

    public BookmarkAdapter(Context context, ArrayList bookmarks) {
        super(context, R.layout.bookmark_row, bookmarks);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(R.layout.bookmark_row, parent, false);
        // "bm_page" holds a zero-based page index as a decimal string and is shown plus one, so
        // "0" appears as "1". A value that is not a number makes parseInt throw
        // NumberFormatException.
        HashMap entry = getItem(position);
        ((TextView) row.findViewById(R.id.bm_row_page)).setText("" + (1 + Integer.parseInt((String) entry.get("bm_page"))));
        ((TextView) row.findViewById(R.id.bm_row_name)).setText((String) entry.get("bm_name"));
        return row;
    }
}
