// Stand-in for the mobile ads SDK's internal main-thread handler, not the service.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class sj {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
