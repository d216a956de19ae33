/*
 * Calls methods on a zzm's fields after passing it to pool, then passes a listener holder and
 * checks what reaches the listener. Nothing arrives before the main looper runs. Then the two
 * calls made through ad.a arrive, as "loaded" and then "failed 3". Nothing more arrives when the
 * same holder is passed again.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.internal.zzm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class llTest {

    @Test
    public void replaysRecordedEventsOnceInOrderSkippingMissingListeners() throws Exception {
        final List<String> seen = new ArrayList<String>();
        zzm ad = new zzm();
        ll pool = new ll();
        pool.a(ad);
        ad.a.c();
        ad.b.a("event", "data");
        ad.a.a(3);
        ad.f.b();

        lm listeners = new lm();
        listeners.a = new ha.a() {
            public void a() { }
            public void a(int errorCode) { seen.add("failed " + errorCode); }
            public void b() { }
            public void c() { seen.add("loaded"); }
            public void d() { }
        };
        pool.a(listeners);
        assertEquals(0, seen.size());
        // idle runs the tasks queued on the main looper, which is where the test expects the
        // callbacks to come from.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, failed 3]", seen.toString());

        pool.a(listeners);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }
}
