package com.velvidex.quran411;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Runs each test on a fresh app: the screens share static state, which outlives a test here. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() {
        Settings.loaded = false;
        Settings.customFont = false;
        Settings.clickCount = 0;
        Settings.currentPage = 0;
        Settings.languageIndex = 0;
        Settings.languageCode = "en";
        Arrays.fill(Settings.bookmarkPages, " ");
        MenuKeyHandler.hideNavItems = false;
        OptionActivity.interstitialAd = null;
        QuranViewer.activity = null;
        FlyMenu.currentActivity = null;
        FlyMenu.bookmarkMode = false;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Intent that the app started, after the main looper has run what was posted. */
    static Intent started() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> expected) {
        Intent intent = started();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE);
    }
}
