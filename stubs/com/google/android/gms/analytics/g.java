// Stand-in for the analytics SDK's tracker, not the service: it queues hits on its c.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final c analytics;
    private String screenName;

    g(c analytics) {
        this.analytics = analytics;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> queued = new HashMap<String, String>(hit);
        queued.put("screen", screenName);
        synchronized (analytics) {
            analytics.hits.add(queued);
        }
    }

    public void c(boolean enabled) {
    }
}
