package com.velvidex.quran411.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvidex.quran411.R;
import com.velvidex.quran411.viewer.QuranViewer;

/**
 * Rows of an index (juz or surah): the number, the name and the page where it starts. A tap on a
 * row opens the reader at that page.
 */
public class SurahAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener {
    final int[] pages;

    public SurahAdapter(Context context, String[] names, int[] pages) {
        super(context, R.layout.index_row, names);
        this.pages = pages;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(R.layout.index_row, parent, false);
        ((TextView) row.findViewById(R.id.row_no)).setText("" + (position + 1));
        ((TextView) row.findViewById(R.id.row_name)).setText(getItem(position));
        ((TextView) row.findViewById(R.id.row_page)).setText("" + pages[position]);
        return row;
    }

    /** Opens the reader at the row's first page, finishing a reader that is already open. */
    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        Settings.currentPage = pages[position] - 1;
        if (QuranViewer.activity != null)
            QuranViewer.activity.finish();
        getContext().startActivity(new Intent(getContext(), QuranViewer.class));
    }
}
