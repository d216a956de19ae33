/*
 * Checks the home screen and the screens reached from it. Each row and icon is tapped, and the
 * Intent it started is checked: its target class, or its action and data. Other tests cover the
 * exit dialog, the menu that the menu and volume keys open, the language switch, and restoring the
 * page, language and bookmarks from preferences at start. The interstitial ad can be replaced
 * through the static OptionActivity.interstitialAd. That lets one test make every ad request fail
 * and count the requests.
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvidex.quran411.utils.FanSpin;
import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

public class HomeTest extends AppTestBase {

    /**
     * Sends only the key-down event; that is enough to trigger every key action these tests check.
     */
    static void press(android.app.Activity screen, int keyCode) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void rowsOpenTheirScreensAndIconsSendTheirIntents() {
        OptionActivity home = start(OptionActivity.class);
        // The rows and the screens they open are paired by index: row i must start screens[i].
        int[] rows = { R.id.tableRow1, R.id.tableRow2, R.id.tableRow3, R.id.tableRow4, R.id.tableRow5, R.id.tableRow6 };
        Class<?>[] screens = { QuranViewer.class, JuzList.class, SurahList.class, PageSelector.class, Bookmarks.class, PageColor.class };
        for (int i = 0; i < rows.length; i++) {
            // Runs whatever the previous tap posted before the next tap, so each started() sees
            // only that tap's Intent.
            idle();
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        int[] icons = { R.id.img_share, R.id.img_more, R.id.img_rate, R.id.img_like };
        // A null target marks the share icon, which sends ACTION_SEND; the others must send
        // ACTION_VIEW with exactly this data string.
        String[] targets = { null, "market://search?q=com.velvidex", "market://details?id=com.velvidex.quran411",
                "https://play.google.com/store/apps/details?id=com.velvidex.quran411" };
        for (int i = 0; i < icons.length; i++) {
            idle();
            home.findViewById(icons[i]).performClick();
            Intent sent = started();
            assertEquals(targets[i] == null ? Intent.ACTION_SEND : Intent.ACTION_VIEW, sent.getAction());
            if (targets[i] == null)
                assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.velvidex.quran411"));
            else
                assertEquals(targets[i], sent.getDataString());
        }
    }

    /** Offline, every interstitial request fails: a chosen row opens its screen once, with no new request. */
    @Test
    public void failedAdsNeitherRepeatTheRequestNorTheChoice() {
        // A one-element array, so the anonymous class below can count the requests.
        final int[] requests = { 0 };
        // Keeps the listener the screen sets and counts each load request. Each of the first four
        // requests is answered with onAdFailedToLoad(2) one second later; from the fifth on,
        // nothing is posted.
        OptionActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication()) {
            AdListener listener;

            @Override
            public void setAdListener(AdListener listener) {
                this.listener = listener;
            }

            @Override
            public void loadAd(AdRequest request) {
                if (++requests[0] < 5)
                    new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onAdFailedToLoad(2), 1000);
            }
        };
        start(OptionActivity.class).findViewById(R.id.tableRow5).performClick();
        // A failed ad does not hold back the chosen screen.
        assertEquals(Bookmarks.class.getName(), started().getComponent().getClassName());
        // Ten seconds cover the one-second failure callback and anything that callback would
        // schedule in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The failure must not start Bookmarks a second time, nor send a new load request.
        assertNull(started());
        assertEquals(1, requests[0]);
    }

    @Test
    public void backAsksToExit() {
        OptionActivity home = start(OptionActivity.class);
        press(home, KeyEvent.KEYCODE_BACK);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button leaves home open; only the positive button on a second dialog
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(home.isFinishing());
        press(home, KeyEvent.KEYCODE_BACK);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuKeysOpenFlyMenuAndItsItemsWork() {
        OptionActivity home = start(OptionActivity.class);
        press(home, KeyEvent.KEYCODE_MENU);
        FlyMenu fromHome = open(FlyMenu.class);
        // Opened from home, the menu hides its poptxt2 item; opened from the help screen below, it
        // shows it.
        assertEquals(View.GONE, fromHome.findViewById(R.id.poptxt2).getVisibility());

        for (Class<? extends android.app.Activity> screen : Arrays.asList(InfoActivity.class, JuzList.class)) {
            press(start(screen), KeyEvent.KEYCODE_VOLUME_DOWN);
            open(FlyMenu.class);
            // Each key press starts the menu once and nothing else.
            assertNull(started());
        }

        press(start(HelpActivity.class), KeyEvent.KEYCODE_VOLUME_UP);
        FlyMenu menu = open(FlyMenu.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.poptxt2).getVisibility());
        // Items and target screens are paired by index.
        int[] items = { R.id.poptxt1, R.id.poptxt2, R.id.poptxt3, R.id.poptxt10, R.id.poptxt11, R.id.poptxt12 };
        Class<?>[] screens = { PageSelector.class, JuzList.class, SurahList.class, InfoActivity.class, HelpActivity.class, LangSelector.class };
        for (int i = 0; i < items.length; i++) {
            // Each item is tapped with clickCount at zero, the same state as a fresh app.
            Settings.clickCount = 0;
            menu.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }

        menu.findViewById(R.id.poptxt9).performClick();
        menu.findViewById(R.id.soundoff).performClick();
        // Forcing the flag on and then reloading the preferences proves that soundoff was written
        // to storage, not just to Settings.
        Settings.soundEnabled = true;
        com.velvidex.quran411.utils.PreferencesHelper.loadPreferences(home);
        assertFalse(Settings.soundEnabled);
        menu.findViewById(R.id.soundon).performClick();
        assertTrue(prefs().getBoolean("sound", false));
    }

    @Test
    public void anotherLanguageRebuildsHomeInThatLanguage() {
        start(OptionActivity.class);
        // Setting spinner index 2 is enough to make the selector start home again.
        LangSelector selector = start(LangSelector.class);
        ((FanSpin) selector.findViewById(R.id.lang_spin)).setSelection(2);
        OptionActivity home = open(OptionActivity.class);
        assertEquals("de", prefs().getString("lang", null));
        assertEquals(2, prefs().getInt("lang_index", 0));
        // The new home shows its first row in German, which matches the stored "de".
        assertEquals("Koran lesen", ((TextView) home.findViewById(R.id.txt1)).getText().toString());
    }

    @Test
    public void savedPageLanguageAndBookmarksComeBackAfterRestart() {
        // The values are committed before home starts, as if left by an earlier run.
        prefs().edit().putInt("page", 41).putString("lang", "fr").putInt("lang_index", 1)
                .putString("bm0", "4~~Cave").commit();
        OptionActivity home = start(OptionActivity.class);
        assertEquals(41, Settings.currentPage);
        assertEquals(1, Settings.languageIndex);
        assertEquals("4~~Cave", Settings.bookmarkPages[0]);
        // The restored index 1 and "fr" give the French row text.
        assertEquals("Lire le Coran", ((TextView) home.findViewById(R.id.txt1)).getText().toString());
    }
}
