/*
 * Activity that lists the saved bookmarks and lets the user delete them. onCreate first makes sure
 * preferences are loaded. It then parses each non-empty page~~name string in
 * Settings.bookmarkPages into a map with keys bm_page and bm_name, and hands the list to a
 * BookmarkAdapter. View setup is finished by BookmarksSetup on the UI thread. showDeleteDialog
 * asks for confirmation of one entry, and saveBookmarks writes the in-memory list back to
 * Settings.bookmarkPages and the stored preferences.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.BookmarkAdapter;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.PreferencesHelper;
import com.velvidex.quran411.utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;

public class Bookmarks extends Activity {

    /**
     * Raw list of HashMaps, one per non-empty stored entry, kept in the same order as
     * Settings.bookmarkPages; dialog positions index into it.
     */
    ArrayList bookmarks = new ArrayList();
    ListView bookmarkList;
    BookmarkAdapter adapter;
    Activity activity = this;
    AdView adView = null;
    int selectedIndex = 0;
    Context context;

    /**
     * position must be a valid index into bookmarks; OK hands that position and the dialog to
     * BookmarkDeleteListener, while Cancel only dismisses.
     */
    static void showDeleteDialog(Bookmarks activityCurrent, int position) {

        Dialog dialog = new Dialog(activityCurrent, R.style.Theme_TransparentDialog);
        dialog.setContentView(R.layout.bookmark_dialog);
        HashMap entry = (HashMap) activityCurrent.bookmarks.get(position);
        // Stored pages are one lower than the page the user sees, so a stored "11" is shown as
        // Page: 12.
        String pageText = "Page: " + (1 + Integer.parseInt((String) entry.get("bm_page")));
        String titleText = "\nTitle: " + entry.get("bm_name");
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.bm_delt);
        Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView txt = (TextView) dialog.findViewById(R.id.bm_delete);
        txt.setText(pageText + titleText);
        dialogTitle.setText(activityCurrent.getResources().getString(R.string.delete_bm));
        okButton.setOnClickListener(new BookmarkDeleteListener(activityCurrent, position, dialog));
        cancelButton.setOnClickListener(new DismissListener(activityCurrent, dialog));
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * The list must hold no more entries than Settings.bookmarkPages has slots, or the first loop
     * writes past the end of the array.
     */
    static void saveBookmarks(Bookmarks bookmarks) {
        int i;
        for (i = 0; i < bookmarks.bookmarks.size(); i++) {
            HashMap entry = (HashMap) bookmarks.bookmarks.get(i);
            Settings.bookmarkPages[i] = (entry.get("bm_page") + "~~" + entry.get("bm_name"));
        }
        // Remaining slots get a single space, which is under three characters and so is skipped as
        // empty when onCreate parses the array again; two bookmarks in a ten-slot array fill slots
        // 0 and 1 and blank slots 2 to 9.
        for (int j = i; j < Settings.bookmarkPages.length; j++) {
            Settings.bookmarkPages[j] = " ";
        }
        PreferencesHelper.savePreferences(bookmarks, true);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // Volume up, volume down and menu each call MenuKeyHandler on key-down only, and the
        // method returns true for both their down and up events, so these keys never reach super.
        switch (event.getKeyCode()) {

            default:
                return super.dispatchKeyEvent(event);
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    MenuKeyHandler.handleMenuKey(this.context, this);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    MenuKeyHandler.handleMenuKey(this.context, this);
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                if (action == KeyEvent.ACTION_DOWN) {
                    MenuKeyHandler.handleMenuKey(this.context, this);
                }
                break;

        }
        return true;
    }


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmarks);
        context = this;
        String[] storedPages = null;
        // Preferences are loaded only when Settings.loaded is false; both branches then read the
        // same Settings.bookmarkPages array.
        if (Settings.loaded) {
            storedPages = Settings.bookmarkPages;
        } else {
            PreferencesHelper.loadPreferences(this);
            storedPages = Settings.bookmarkPages;
        }
        for (int i = 0; i < Settings.bookmarkPages.length; i++) {
            String str = storedPages[i];
            // Entries of two characters or fewer are skipped, including the single-space blanks
            // that saveBookmarks writes; the others must contain ~~ with a title after it.
            if (str.length() > 2) {
                HashMap entry = new HashMap();
                String[] parts = str.split("~~");
                entry.put("bm_page", parts[0]);
                entry.put("bm_name", parts[1]);
                this.bookmarks.add(entry);
            }
        }
        this.bookmarkList = ((ListView) findViewById(R.id.bookmark_list));
        this.adapter = new BookmarkAdapter(this, this.bookmarks);
        // BookmarksSetup receives this activity only after bookmarkList and adapter have been
        // assigned.
        runOnUiThread(new BookmarksSetup(this));

        AdLoader adLoader = new AdLoader();
        this.adView = new AdView(this);
        adLoader.loadBanner(this, this.adView);

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean bool = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back increments Settings.clickCount in both branches; when ads are enabled it
                // also opens OptionActivity before finishing, and super.onKeyDown is skipped for
                // Back.
                if (Settings.adsDisabled) {
                    Settings.clickCount = Settings.clickCount + 1;
                    this.activity.finish();
                } else {
                    Settings.clickCount = Settings.clickCount + 1;
                    startActivity(new Intent(this, OptionActivity.class));
                    activity.finish();
                }

                bool = false;
                break;
            default:
                bool = super.onKeyDown(keyCode, keyEvent);
                break;
        }
        return bool;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any FlyMenu activity still open is finished each time this screen resumes.
        if (FlyMenu.currentActivity != null) {
            FlyMenu.currentActivity.finish();
        }
        if (adView != null) {
            adView.resume();
        }
        // Reports this screen under the name HolyQuran-Bookmarks on every resume.
        HolyQuran.sendScreenView(this, "HolyQuran-Bookmarks");
    }

    /**
     * Cancel-button listener: it dismisses the dialog and leaves the bookmark list untouched.
     */
    static final class DismissListener implements View.OnClickListener {
        Bookmarks owner;
        private Dialog dialog;

        DismissListener(Bookmarks bookmarks, Dialog dialog) {
            this.owner = bookmarks;
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }

}
