package com.velvidex.quran411;

/**
 * The analytics trackers that HolyQuran keeps: the app's own, and the global one configured by
 * R.xml.global.
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER
}
