/*
 * Lets the user choose the app's display language from a spinner, and shows an HTML intro text
 * read from the assets for the current language. Choosing an entry that differs from
 * Settings.languageIndex stores the new code and index in Settings and in the "quran" shared
 * preferences, then applies the locale. It then finishes the current home screen, starts a fresh
 * OptionActivity and finishes itself, so the menu is rebuilt with the new locale. The banner ad is
 * paused, resumed and destroyed along with this screen's lifecycle.
 */
package com.velvidex.quran411;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.FanSpin;
import com.velvidex.quran411.utils.PreferencesHelper;
import com.velvidex.quran411.utils.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LangSelector extends Activity implements AdapterView.OnItemSelectedListener {
    String[] langCodes;
    /**
     * Static, so other code can reach the dialog; each onCreate replaces it with a new one tied to
     * this activity.
     */
    public static ProgressDialog progressDialog;
    ArrayAdapter langAdapter;
    /**
     * Set only when a different language is picked; once true, it makes onItemSelected restart the
     * home screen.
     */
    boolean langChanged;
    FanSpin langSpinner;
    TextView introText;
    AdView adView;
    Activity host = this;

    /**
     * Returns the whole intro asset for the current language as a string. The file name is
     * "langs/ml_" plus the lang_code entry at Settings.languageIndex, so that array and the asset
     * files must stay in step. A file that can't be read gives empty text.
     */
    private String readLangText() {
        ByteArrayOutputStream bos = null;
        try {
            InputStream fis = getAssets().open(
                    "langs/ml_" + getResources().getStringArray(R.array.lang_code)[Settings.languageIndex]);
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, so the loop ends there; each pass copies only the
            // len bytes actually read.
            while ((len = fis.read(buf)) > 0)
                bos.write(buf, 0, len);
            bos.flush();
            bos.close();
            fis.close();
        } catch (Resources.NotFoundException e) {
            bos = null;
        } catch (IOException e) {
            bos = null;
        }

        return bos == null ? "" : bos.toString();
    }

    @Override
    public void onBackPressed() {
        // Leaving by Back counts as a click toward the count that OptionActivity checks before it
        // shows an interstitial.
        Settings.clickCount++;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lang_selector);
        AdLoader adLoader = new AdLoader();
        adView = new AdView(this);
        adLoader.loadBanner(this, adView);

        langSpinner = (FanSpin) findViewById(R.id.lang_spin);
        introText = (TextView) findViewById(R.id.txt_langin);
        // The asset is read as HTML, so its markup is rendered rather than shown as raw text.
        introText.setText((Html.fromHtml(readLangText())));

        langAdapter = ArrayAdapter.createFromResource(this, R.array.langs, android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langSpinner.setAdapter(langAdapter);
        langSpinner.setOnItemSelectedListener(this);
        // Shows the saved language. A selection callback for this same index changes nothing,
        // because onItemSelected only acts when the id differs from Settings.languageIndex.
        langSpinner.setSelection(Settings.languageIndex);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pls_wait));
        if (Settings.customFont) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
            introText.setTypeface(tf);
        }

    }

    @Override
    public void onDestroy() {

        // The dialog is dismissed before the activity goes, so it does not outlive its window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();

        }
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView parent, View cv, int pos, long id) {
        // An ArrayAdapter returns the position as the item id, so id is the row index in the langs
        // array. The lang_code array must hold the matching code at the same index.
        if (Settings.languageIndex != (int) id) {
            langCodes = getResources().getStringArray(R.array.lang_code);
            Settings.languageCode = langCodes[(int) id];
            langChanged = true;

            Settings.languageIndex = (int) id;
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("quran", MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("lang", Settings.languageCode);
            editor.putInt("lang_index", Settings.languageIndex);
            // commit writes synchronously, so the stored language is in place before the locale is
            // applied and the home screen is rebuilt.
            editor.commit();
            PreferencesHelper.applyLocale(getApplicationContext());
        }

        if (langChanged) {
            progressDialog.show();
            // The old home screen was built with the old locale, so it is closed and only the new
            // one is left.
            if (OptionActivity.activeOption != null) {
                OptionActivity.activeOption.finish();
            }
            // run() is called directly, so this executes at once on the UI thread rather than
            // being posted.
            new Runnable() {
                public void run() {
                    startActivity(new Intent(LangSelector.this, OptionActivity.class));
                    Settings.clickCount++;
                    host.finish();

                }
            }.run();

        }
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {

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
        HolyQuran.sendScreenView(this, "HolyQuran-LangSelect");
        if (adView != null) {
            adView.resume();
        }
    }

}
