/*
 * Loads the juz names and start pages into a SurahAdapter off the main thread. Then, on the main
 * thread, it finds the JuzList index list, sets the adapter on it and makes the adapter its click
 * handler, so a tap opens the reader. The adapter is also kept in juzList.juzAdapter.
 */
package com.velvidex.quran411;

import android.os.AsyncTask;
import android.widget.ListView;

import com.velvidex.quran411.utils.SurahAdapter;

/**
 * Builds the 30 juz rows in the background and puts them in the list of JuzList.
 */
final class JuzListTask extends AsyncTask<Integer, Void, SurahAdapter> {
    private final JuzList juzList;

    JuzListTask(JuzList juzList) {
        this.juzList = juzList;
    }

    @Override
    protected SurahAdapter doInBackground(Integer... params) {
        return new SurahAdapter(juzList, juzList.getResources().getStringArray(R.array.juz_names),
                juzList.getResources().getIntArray(R.array.juz_pages));
    }

    @Override
    protected void onPostExecute(SurahAdapter adapter) {
        juzList.juzAdapter = adapter;
        juzList.juzListView = (ListView) juzList.findViewById(R.id.index_list);
        juzList.juzListView.setAdapter(adapter);
        juzList.juzListView.setOnItemClickListener(adapter);
    }
}
