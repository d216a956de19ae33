/*
 * Activity that names the current page and saves it as a bookmark. onCreate shows a page number
 * one higher than Settings.currentPage. Either the go image or an Enter key press calls
 * saveBookmark, which checks the name length, stores the entry through addBookmark and swaps the
 * form for a confirmation text. After a successful save, the saved flag turns the go image into a
 * close button. The banner AdView is paused, resumed and destroyed along with the activity.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.PreferencesHelper;
import com.velvidex.quran411.utils.Settings;

public class Bookmarker extends Activity {

    EditText nameInput;
    TextView pageLabel;
    TextView statusText;
    RelativeLayout introBox;
    ImageView goButton;
    String duplicateMessage;
    /**
     * Display form of the page, one more than Settings.currentPage; it is also used inside the
     * confirmation text.
     */
    String pageNumber;
    AdView adView;
    Activity activity = this;
    /**
     * Set once a save succeeds; from then on the go image finishes the activity instead of saving
     * again.
     */
    boolean saved = false;

    void saveBookmark() {
        String inputText = nameInput.getText().toString();
        // Names of two characters or fewer are rejected with a short toast instead of being saved:
        // "ab" fails, "abc" passes.
        if (inputText.length() > 2) {
            int i = 0;
            int currPage = Settings.currentPage;
            while (i < Settings.bookmarkPages.length) {
                // Stored entries have the form page~~title, so parts[0] is the page and parts[1]
                // the title; entries of two characters or fewer count as empty slots.
                String[] parts = Settings.bookmarkPages[i].split("~~");
                if (Settings.bookmarkPages[i].length() > 2 && currPage == Integer.parseInt(parts[0])) {
                    this.duplicateMessage = ("Page: " + parts[0] + "already saved as\n" + parts[1]);
                    break;
                }
                i++;
            }
            // The stored page is Settings.currentPage itself, not the displayed pageNumber, so a
            // bookmark shown as page 12 is stored as 11.
            addBookmark(Settings.currentPage, inputText);
            final String savedMsg = getResources().getString(R.string.mb_s1) + " " + pageNumber + " " + getResources().getString(R.string.mb_s2) + " " + inputText + " \n " + getResources().getString(R.string.mb_s3);
            nameInput.clearFocus();
            // Hides the soft keyboard after focus leaves the name field.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
            // The Runnable is run directly on the calling thread, so the view changes and the
            // saved flag take effect before saveBookmark returns.
            new Runnable() {
                public void run() {
                    Bookmarker.this.statusText.setText("");
                    Bookmarker.this.statusText.setVisibility(View.VISIBLE);
                    Bookmarker.this.nameInput.setVisibility(View.INVISIBLE);
                    Bookmarker.this.introBox.setVisibility(View.INVISIBLE);
                    Bookmarker.this.statusText.setText(savedMsg);
                    Bookmarker.this.saved = true;
                }
            }.run();
            return;
        }
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.mb_ins), Toast.LENGTH_SHORT).show();
    }

    // Puts the new bookmark first and shifts the older ones down by one slot.
    void addBookmark(int page, String title) {
        // Each old slot is copied into entries[i] before it is overwritten with entries[i-1],
        // which shifts the list down without losing values. Take slots ["5~~A","7~~B"," ",...] and
        // page 3 titled C. At i=1, "5~~A" is copied out and slot 0 gets "3~~C". At i=2, "7~~B" is
        // copied out and slot 1 gets "5~~A". The result is ["3~~C","5~~A","7~~B",...]. The array
        // needs at least ten slots; the old slot 9 ends up in entries[10] and is discarded, and
        // any slots past 9 stay unchanged.
        String[] entries = new String[11];
        entries[0] = (page + "~~" + title);
        for (int i = 1; i < 11; i++) {
            entries[i] = Settings.bookmarkPages[(i - 1)];
            Settings.bookmarkPages[(i - 1)] = entries[(i - 1)];
        }
        PreferencesHelper.savePreferences(this.getApplicationContext(), true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean bool = false;
        int action = event.getAction();

        switch (event.getKeyCode()) {
            // Enter events never reach super, so the focused view does not see them; only key-down
            // saves, and both down and up return false.
            case KeyEvent.KEYCODE_ENTER:
                if (action == KeyEvent.ACTION_DOWN) {
                    saveBookmark();
                    bool = false;
                    break;
                }
                break;
            default:
                // Every key other than Enter goes through normal dispatch.
                bool = super.dispatchKeyEvent(event);

        }
        return bool;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_dlg);

        AdLoader adLoader = new AdLoader();
        adView = new AdView(this);
        adLoader.loadBanner(this, adView);

        nameInput = (EditText) findViewById(R.id.bm_name);
        pageLabel = (TextView) findViewById(R.id.page_bm);
        goButton = (ImageView) findViewById(R.id.img_go);
        statusText = (TextView) findViewById(R.id.save_bmt);
        introBox = (RelativeLayout) findViewById(R.id.bm_intro_box);
        statusText.setVisibility(View.INVISIBLE);
        introBox.setVisibility(View.VISIBLE);
        nameInput.setVisibility(View.VISIBLE);
        // Settings.currentPage is one less than the page number the user sees.
        pageNumber = ("" + (Settings.currentPage + 1));
        pageLabel.setText(pageNumber);

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (saved) {
                    activity.finish();
                } else {
                    Bookmarker.this.saveBookmark();
                }
            }
        });


        // When Settings.customFont is set, the bundled tahoma.ttf asset is applied to six text
        // views on this screen.
        if (Settings.customFont) {
            Typeface font = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
            ((TextView) findViewById(R.id.bookmark_txt)).setTypeface(font);
            ((TextView) findViewById(R.id.bm_page)).setTypeface(font);
            ((TextView) findViewById(R.id.bm_intro)).setTypeface(font);
            nameInput.setTypeface(font);
            pageLabel.setTypeface(font);
            statusText.setTypeface(font);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, following the
        // activity's own order of pausing and resuming.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
