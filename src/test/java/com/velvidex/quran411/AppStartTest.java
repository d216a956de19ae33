/*
 * Finds the launcher class through the package manager's launch intent and starts it. After one
 * second of main-looper time the cover must be finishing, and the home screen's title and six
 * option labels must read as expected. A second test starts the home screen and looks for its
 * screen-view name among the log lines tagged "Analytics".
 */
package com.velvidex.quran411;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The host's part of starting the app (the README's start command): the launcher from the
 * manifest, the cover's delay, then the home screen that the cover asks for.
 */
public class AppStartTest extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void coverOpensHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible.
        Activity cover = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleFor moves the main looper's clock forward one second and runs whatever falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cover.isFinishing());

        OptionActivity home = open(OptionActivity.class);
        StringBuilder shown = new StringBuilder(home.optionsTitle.getText());
        for (int id : new int[] { R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6 })
            shown.append('\n').append(((TextView) home.findViewById(id)).getText());
        System.out.println(shown);
        // Labels are joined after the title in layout-id order, so a changed label or a changed
        // order fails here.
        assertEquals("Main Menu\nRead Quran\nJuz Index\nSurah Index\nGo to Page\nBookmarks\nPage Colour", shown.toString());
    }

    @Test
    public void homeScreenSendsItsScreenView() {
        start(OptionActivity.class);
        boolean sent = false;
        // The or-assignment keeps sent true once any entry matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics"))
            sent |= item.msg.contains("HolyQuran-Home");
        assertTrue(sent);
    }
}
