/*
 * Shows pages in a full-screen CurlView, starting at Settings.currentPage, and maps the on-screen
 * buttons and the volume, menu and back keys to page turns or other screens. onCreate fills the
 * static context, activity, screen-size and preferences fields, and the static helpers savePage
 * and playTurnSound depend on them, so onCreate must run before either is called. savePage stores
 * the page in Settings and in the "quran" preferences, then plays a turn sound when sound is
 * enabled. FlyMenu.bookmarkMode is set while this activity exists and cleared in onDestroy.
 */
package com.velvidex.quran411.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvidex.quran411.Bookmarker;
import com.velvidex.quran411.FlyMenu;
import com.velvidex.quran411.HolyQuran;
import com.velvidex.quran411.OptionActivity;
import com.velvidex.quran411.PageSelector;
import com.velvidex.quran411.PopDialog;
import com.velvidex.quran411.R;
import com.velvidex.quran411.SurahList;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.Settings;

public class QuranViewer extends Activity implements OnClickListener {
    /**
     * Filled from the display metrics in onCreate; they stay zero until then.
     */
    public static int screenWidth, screenHeight;
    public static Context activityContext;
    public static Activity activity;
    static Context appContext;
    /**
     * Null until onCreate opens the "quran" file, so savePage can only be called after that.
     */
    static SharedPreferences preferences;
    CurlView curlView;

    /**
     * Used when no "page_color" preference is stored.
     */
    int pageColor = Color.WHITE;

    boolean enabled = true;


    /**
     * A new MediaPlayer is made for every turn; if creation throws, the stack trace is printed and
     * no sound plays.
     */
    public final static void playTurnSound() {

        if (Settings.soundEnabled) {
            MediaPlayer mp = null;
            try {
                mp = MediaPlayer.create(appContext, R.raw.turn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mp != null) {
                // Each turn gets its own player, so it is released once its sound has played.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
        }
    }


    /**
     * commit writes synchronously, so the page is stored before the sound starts; onCreate also
     * calls this, so opening the viewer plays the sound too.
     */
    public static void savePage(int page) {
        Settings.currentPage = page;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("page", page);
        editor.commit();
        playTurnSound();
    }

    static int[] createPageNumbers() {
        // Indices 0..549 hold pages 1..550.
        int[] pageNumbers = new int[550];
        // x stays one ahead of i, so i = 0 gives 1 and i = 549 gives 550.
        for (int i = 0, x = 1; i < pageNumbers.length; i++, x++) {
            pageNumbers[i] = x;
        }
        return pageNumbers;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // The three listed keys are consumed on both down and up, so the system never acts on
        // them; their action runs only on ACTION_DOWN, so one press opens a screen once.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN)
                    startActivity(new Intent(this, PopDialog.class));
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN)
                    MenuKeyHandler.showMenu(this, this);
                break;
            case KeyEvent.KEYCODE_MENU:
                if (action == KeyEvent.ACTION_DOWN)
                    MenuKeyHandler.showMenu(this, this);
                break;

            default:
                return super.dispatchKeyEvent(event);

        }
        return true;


    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
                LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
                LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.quran_viewer);
        appContext = getBaseContext();
        activity = this;
        activityContext = this;
        // Must be set before savePage runs below, since savePage writes through this field.
        preferences = appContext.getSharedPreferences("quran", MODE_PRIVATE);
        if (preferences.contains("page_color")) {

            // A stored page_color replaces the white default for both the page view and the
            // control bar.
            pageColor = preferences.getInt("page_color", Color.WHITE);
        }
        Settings.firstRun = false;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        int page = Settings.currentPage;
        // Re-saving the restored page keeps the preference equal to Settings.currentPage.
        savePage(page);
        curlView = (CurlView) findViewById(R.id.qViewer);
        curlView.setPageProvider(new CurlPageProvider(this));
        curlView.setSizeChangedObserver(new CurlSizeObserver(this));
        // The page number is used directly as the CurlView index.
        curlView.setCurrentIndex(page);
        curlView.setBackgroundColor(pageColor);
        curlView.setVerticalScrollBarEnabled(true);
        curlView.setHorizontalScrollBarEnabled(true);
        curlView.setScrollContainer(true);

        // The same offset is applied again after every button turn in onClick.
        curlView.scrollTo(200, 200);
        FlyMenu.bookmarkMode = true;
        final ImageView next, previous, goTo, list, bookmark;
        next = (ImageView) findViewById(R.id.img_next);
        previous = (ImageView) findViewById(R.id.img_prev);
        goTo = (ImageView) findViewById(R.id.img_goto);
        list = (ImageView) findViewById(R.id.img_list);
        bookmark = (ImageView) findViewById(R.id.img_bm);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.controls);

        layout.setBackgroundColor(pageColor);

        HolyQuran.sendScreenView(this, "HolyQuran-Page:" + page);

        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        goTo.setOnClickListener(this);
        list.setOnClickListener(this);
        bookmark.setOnClickListener(this);
    }

    void launchActivity(Class t) {
        startActivity(new Intent(this, t));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_prev:
                // Moves back one index and applies the same scroll offset as onCreate.
                curlView.setCurrentIndex(curlView.getCurrentIndex() - 1);
                curlView.scrollTo(200, 200);
                break;
            case R.id.img_list:
                launchActivity(SurahList.class);
                break;
            case R.id.img_goto:
                launchActivity(PageSelector.class);
                break;
            case R.id.img_bm:
                launchActivity(Bookmarker.class);
                break;
            case R.id.img_next:

                // Moves forward one index and applies the same scroll offset as onCreate.
                curlView.setCurrentIndex(curlView.getCurrentIndex() + 1);
                curlView.scrollTo(200, 200);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the flag set in onCreate so FlyMenu leaves bookmark mode once the viewer is gone.
        FlyMenu.bookmarkMode = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                // Back counts a click, opens OptionActivity unless ads are disabled, then finishes
                // the most recently created viewer held in the static field, without passing the
                // key to super.
                Settings.clickCount++;
                if (!Settings.adsDisabled)
                    startActivity(new Intent(this, OptionActivity.class));
                activity.finish();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The CurlView is paused and resumed together with the activity.
        curlView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        curlView.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The current index is kept across a configuration change as a boxed Integer.
        return curlView.getCurrentIndex();
    }
}
