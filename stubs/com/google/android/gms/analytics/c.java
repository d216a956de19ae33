// Stand-in for the analytics SDK's entry point, not the service: hits are written to the Android log, not sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class c {
    private static c instance;
    final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public static synchronized c a(Context context) {
        if (instance == null)
            instance = new c();
        return instance;
    }

    public g a(String trackingId) {
        return new g(this);
    }

    public g a(int configResId) {
        return new g(this);
    }

    // Sends the hits queued so far.
    public synchronized void h() {
        for (Map<String, String> hit : hits)
            Log.i("Analytics", hit.toString());
        hits.clear();
    }
}
