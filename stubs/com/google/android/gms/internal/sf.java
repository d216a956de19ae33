// Stand-in for the mobile ads SDK's internal logger, not the service: it writes to the Android log.
package com.google.android.gms.internal;

import android.util.Log;

public class sf {
    public static void a(String message) {
        Log.i("Ads", message);
    }

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
