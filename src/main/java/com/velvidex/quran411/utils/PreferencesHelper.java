/*
 * Moves values between the private "quran" preferences and the static fields of Settings.
 * loadPreferences reads the page, sound, language and bookmark slots with defaults, then marks
 * Settings as loaded. savePreferences writes back only the bookmark slots. applyLocale pushes
 * Settings.languageCode into the default locale and the context's resources.
 */
package com.velvidex.quran411.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Reads and writes the "quran" preferences behind Settings, and applies the chosen language.
 */
public class PreferencesHelper {

    public static void loadPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("quran", Context.MODE_PRIVATE);
        Settings.currentPage = prefs.getInt("page", 0);
        Settings.soundEnabled = prefs.getBoolean("sound", true);
        Settings.languageCode = prefs.getString("lang", "en");
        Settings.languageIndex = prefs.getInt("lang_index", 0);
        for (int i = 0; i < Settings.bookmarkPages.length; i++) {
            // Keys run from bm0 to bm9 for the ten slots, and a slot that was never stored reads
            // as " ", the empty marker.
            Settings.bookmarkPages[i] = prefs.getString("bm" + i, " ");
        }
        Settings.loaded = true;
    }

    /** Writes the bookmark slots when they have changed. */
    public static void savePreferences(Context context, boolean bookmarksChanged) {
        if (bookmarksChanged) {
            SharedPreferences.Editor editor = context.getSharedPreferences("quran", Context.MODE_PRIVATE).edit();
            for (int i = 0; i < Settings.bookmarkPages.length; i++) {
                editor.putString("bm" + i, Settings.bookmarkPages[i]);
            }
            // Unlike apply, commit writes synchronously and returns whether the write succeeded.
            editor.commit();
        }
    }

    /** Puts the locale of Settings.languageCode on the context's resources and as the default. */
    public static void applyLocale(Context context) {
        Locale locale = new Locale(Settings.languageCode);
        // The default locale applies to the whole process, not only to this context.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
