package com.velvidex.quran411.utils;

import java.util.Arrays;

/**
 * Values shared by the screens. PreferencesHelper.loadPreferences fills the stored ones from the
 * "quran" preferences.
 */
public class Settings {
    public static boolean customFont = false;
    public static boolean soundEnabled = true;
    public static boolean muted = false;
    public static boolean adsDisabled = false;
    public static boolean loaded = false;
    public static boolean firstRun = true;
    public static int clickCount = 0;
    /** The page index: index i is page i+1. */
    public static int currentPage = 0;
    public static int languageIndex = 0;
    public static String languageCode = "en";
    /** Ten slots of "page~~title", newest first. An empty slot is " ". */
    public static String[] bookmarkPages = new String[10];
    public static String adTestDeviceId = "";

    static {
        Arrays.fill(bookmarkPages, " ");
    }
}
