package com.velvidex.quran411;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvidex.quran411.utils.AdLoader;
import com.velvidex.quran411.utils.MenuKeyHandler;
import com.velvidex.quran411.utils.PreferencesHelper;
import com.velvidex.quran411.utils.Settings;
import com.velvidex.quran411.viewer.QuranViewer;

/**
 * Home menu of the reader. Each row, icon or key sets the static pendingAction code, counts a
 * click in Settings.clickCount and goes through showAdThenAction. If an interstitial is loaded,
 * that method shows it and the ad's close listener later performs the action; otherwise the action
 * runs at once. Back asks for confirmation to exit, shown after an ad once clickCount has reached
 * 4 and ads are not muted. onResume clears pendingAction and picks the title and label fonts from
 * the current language.
 */
public class OptionActivity extends Activity implements View.OnClickListener {
    /**
     * 1 makes the notice button rate the app and hide the notice; 2 only hides it; any other value
     * makes the button do nothing.
     */
    int noticeState = 0;
    /**
     * While true, taps and the menu and volume keys are ignored.
     */
    boolean clickLocked = false;
    /**
     * While true, the next Back or Menu press hides the notice instead of leading to the exit
     * dialog.
     */
    boolean noticeShown = false;
    TextView optionsTitle;
    TextView messageText;
    RelativeLayout noticeLayout;
    public static ProgressDialog progressDialog;
    AdView adView;

    /**
     * Static, so the ad listener reads the code set by the latest tap; 0 means no action.
     */
    public static int pendingAction = 0;
    /**
     * The most recently created home screen; the exit dialog and LangSelector finish this
     * instance.
     */
    public static Activity activeOption;
    static Context appContext;
    public static InterstitialAd interstitialAd;
    Intent intent;
    Button actionButton;
    TextView label1, label2, label3, label4, label5, label6;
    TextView typefaceSource;
    TableRow tableRow1;
    TableRow tableRow2;
    TableRow tableRow3;
    TableRow tableRow4;
    TableRow tableRow5;
    TableRow tableRow6;
    ImageView shareIcon;
    ImageView moreIcon;
    ImageView rateIcon;
    ImageView likeIcon;

    /**
     * Id 1 shares, 2 rates, 3 likes and 4 shows more apps; any other id only shows the progress
     * dialog. The dialog stays up until onResume dismisses it.
     */
    void runAction(final int id) {
        new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
                if (id == 1)
                    MenuKeyHandler.shareApp(OptionActivity.this);
                else if (id == 2)
                    MenuKeyHandler.rateApp(OptionActivity.this);
                else if (id == 3)
                    MenuKeyHandler.likeApp(OptionActivity.this);
                else if (id == 4)
                    MenuKeyHandler.moreApps(OptionActivity.this);

            }
        }.run();

    }

    void launchActivity(Class<?> activity) {

        new OptionLaunchTask(this, activity).run();

    }

    void showExitDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Leaving resets the click count, so counting starts again from zero.
                    Settings.clickCount = 0;
                    // Finishes the latest home screen, which may differ from the instance that
                    // built this dialog.
                    activeOption.finish();
                    break;

                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.dlg_title)).setPositiveButton(getResources().getString(R.string.str_yes), dialogClickListener)
                .setNegativeButton(getResources().getString(R.string.str_no), dialogClickListener).show();

    }

    /**
     * One static interstitial is shared by every home screen instance, and only its listener is
     * replaced on each call. Closing the ad requests the next ad and then runs the pending action.
     * A failed load requests nothing more: with no ad loaded, showAdThenAction runs the action at
     * once, and the next home screen asks again.
     */
    void loadInterstitial() {

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));

        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The next ad is requested before the action runs, so it can be ready for the
                // following tap.
                loadInterstitial();
                // This is where a tap's action runs when an ad was shown first.
                performPendingAction();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

        });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Settings.adTestDeviceId).addTestDevice("D862600C3DC7F06FCF5F0C8D74B355C3").build();
        interstitialAd.loadAd(adRequest);
    }

    void showAdThenAction() {
        // When the ad is shown, the action waits for onAdClosed. Example: with no ad loaded, a tap
        // on tableRow3 opens SurahList at once.
        if (interstitialAd.isLoaded()) {
            // The count restarts each time an ad is actually shown, so Back shows another ad only
            // after 4 more counted clicks.
            Settings.clickCount = 0;
            interstitialAd.show();
        }

        else
            performPendingAction();
    }

    /**
     * Codes 1-6 open screens, 7-10 run the share, more-apps, rate and like actions, and 11 asks to
     * exit. Code 0, which onResume sets, does nothing.
     */
    final void performPendingAction() {
        switch (pendingAction) {
        case 1:
            launchActivity(QuranViewer.class);
            break;
        case 2:
            launchActivity(JuzList.class);
            break;
        case 3:
            launchActivity(SurahList.class);
            break;
        case 4:
            // Launch PageSelector
            launchActivity(PageSelector.class);
            break;

        case 5:
            launchActivity(Bookmarks.class);
            break;
        case 6:
            launchActivity(PageColor.class);
            break;
        case 7:
            runAction(1);
            break;
        case 8:
            runAction(4);
            break;
        case 9:
            runAction(2);
            break;
        case 10:
            runAction(3);
            break;
        case 11:
            showExitDialog();
            break;

        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            // Volume keys go to MenuKeyHandler and are consumed by returning true, so they do not
            // change the volume on this screen.
            if (action == KeyEvent.ACTION_DOWN && clickLocked == false) {
                MenuKeyHandler.keyPressed = true;
                MenuKeyHandler.handleKey(appContext, this);
            }
            return true;
        // Back has no break, so it shares the Menu handling below, and each of its events is
        // consumed.
        case KeyEvent.KEYCODE_BACK:

        case KeyEvent.KEYCODE_MENU:
            if (action == KeyEvent.ACTION_DOWN && clickLocked == false) {
                MenuKeyHandler.keyPressed = true;
                MenuKeyHandler.handleKey(appContext, this);
            }

            // A visible notice takes the first press: it is counted and hidden, and no exit
            // follows.
            if (action == KeyEvent.ACTION_DOWN && noticeShown == true) {
                Settings.clickCount++;
                noticeShown = false;
                noticeLayout.setVisibility(View.GONE);
            } else {
                // Only Back leads to exit; Menu with no notice only reaches MenuKeyHandler.
                if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
                    if (noticeShown == false) {
                        // Example: after 4 counted clicks with ads on, Back sets code 11, so the
                        // exit dialog appears right away or after the ad closes. With 2 clicks, it
                        // appears directly.
                        if (Settings.clickCount >= 4 && Settings.muted == false) {
                            pendingAction = 11;
                            showAdThenAction();
                        } else {
                            showExitDialog();
                        }
                    }

                }
            }

            return true;

        case KeyEvent.KEYCODE_VOLUME_UP:
            if (action == KeyEvent.ACTION_DOWN && clickLocked == false) {
                MenuKeyHandler.keyPressed = true;
                MenuKeyHandler.handleKey(appContext, this);
            }
            return true;
        default:
            return super.dispatchKeyEvent(event);

        }

    }

    public void msgBtnAction(View v) {
        // The notice button only does something when noticeState is 1 or 2.
        if (noticeState == 1) {
            Settings.clickCount++;
            MenuKeyHandler.rateApp(this);
            noticeLayout.setVisibility(View.GONE);

        } else if (noticeState == 2) {
            Settings.clickCount++;
            noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View button) {
        if (clickLocked == false) {
            switch (button.getId()) {
            // A view id not listed here leaves the earlier pendingAction in place, but the tap is
            // still counted and passed on.
            case R.id.tableRow1:
                pendingAction = 1;
                break;
            case R.id.tableRow2:
                pendingAction = 2;
                break;
            case R.id.tableRow3:
                pendingAction = 3;
                break;
                
            case R.id.tableRow4:
                pendingAction = 4;
                break;
            case R.id.tableRow5:
                pendingAction = 5;
                break;
            case R.id.tableRow6:
                pendingAction = 6;
                break;
            case R.id.img_share:
                pendingAction = 7;
                break;
            case R.id.img_more:
                pendingAction = 8;
                break;
            case R.id.img_rate:
                pendingAction = 9;
                break;
            case R.id.img_like:
                pendingAction = 10;
                break;

            }
            // Every accepted tap adds to the count that decides whether Back shows an ad first.
            Settings.clickCount++;
            showAdThenAction();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
       // Preferences and locale are loaded once per process, when Settings.loaded is still false.
       if(Settings.loaded==false){
    	   PreferencesHelper.loadPreferences(this);
           PreferencesHelper.applyLocale(this);
       }
        setContentView(R.layout.options_activity);
        // Records this instance so later screens and the exit dialog can finish it.
        activeOption = this;
        appContext = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.pls_wait));

        MenuKeyHandler.activityName = this.getLocalClassName();
        AdLoader adLoader = new AdLoader();
        adView = new AdView(this);
        adLoader.loadBanner(this, adView);
        // With ads muted no interstitial is requested here.
        if (Settings.muted == false)
            loadInterstitial();

        tableRow1 = (TableRow) findViewById(R.id.tableRow1);
        tableRow2 = (TableRow) findViewById(R.id.tableRow2);
        tableRow3 = (TableRow) findViewById(R.id.tableRow3);
        tableRow4 = (TableRow) findViewById(R.id.tableRow4);
        tableRow5 = (TableRow) findViewById(R.id.tableRow5);
        tableRow6 = (TableRow) findViewById(R.id.tableRow6);

        shareIcon = (ImageView) findViewById(R.id.img_share);
        moreIcon = (ImageView) findViewById(R.id.img_more);
        rateIcon = (ImageView) findViewById(R.id.img_rate);
        likeIcon = (ImageView) findViewById(R.id.img_like);

        optionsTitle = (TextView) findViewById(R.id.txtOptions);
        typefaceSource = (TextView) findViewById(R.id.txt_tf);
        messageText = (TextView) findViewById(R.id.txt_message);
        actionButton = (Button) findViewById(R.id.act_btn);
        noticeLayout = (RelativeLayout) findViewById(R.id.notice_layout);
        // The notice starts hidden.
        noticeLayout.setVisibility(View.GONE);

        label1 = (TextView) findViewById(R.id.txt1);
        label2 = (TextView) findViewById(R.id.txt2);
        label3 = (TextView) findViewById(R.id.txt3);
        label4 = (TextView) findViewById(R.id.txt4);
       label5 = (TextView) findViewById(R.id.txt5);
       label6 = (TextView) findViewById(R.id.txt6);

        tableRow1.setOnClickListener(this);
        tableRow2.setOnClickListener(this);
        tableRow3.setOnClickListener(this);
        tableRow4.setOnClickListener(this);
        tableRow5.setOnClickListener(this);
        tableRow6.setOnClickListener(this);

        shareIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        rateIcon.setOnClickListener(this);
        likeIcon.setOnClickListener(this);

        new Runnable() {
            public void run() {
                // Gold
                int[] colors = new int[] { Color.rgb(246, 202, 50), Color.rgb(254, 237, 87) };

                // The gradient runs vertically from y 0 to 10 px and repeats, so each 10-pixel
                // band of the text goes from the darker gold to the lighter one.
                LinearGradient shader = new LinearGradient(0, 0, 0, 10, colors, new float[] { 0, 1f }, Shader.TileMode.REPEAT);

                optionsTitle.getPaint().setShader(shader);
                label1.getPaint().setShader(shader);
                label2.getPaint().setShader(shader);
                label3.getPaint().setShader(shader);
                label4.getPaint().setShader(shader);
                label5.getPaint().setShader(shader);

            }
        }.run();

    }

    @Override
    public void onDestroy() {
        // Settings.adsDisabled is true from onStart until this home screen is destroyed.
        Settings.adsDisabled = false;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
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
        // Clearing the code means a later ad close with no new tap performs nothing.
        pendingAction = 0;
        HolyQuran.sendScreenView(this, "HolyQuran-Home");
        // Closes any progress dialog left from an action or launch when the user returns here.
        if (progressDialog != null)
            progressDialog.dismiss();

        // Language indexes 0 and 8 use the bundled tahoma font and set Settings.customFont, which
        // other screens check before they apply the same font.
        if (Settings.languageIndex == 0 || Settings.languageIndex == 8) {
            Settings.customFont = true;

            Typeface tf = Typeface.createFromAsset(appContext.getAssets(), "tahoma.ttf");

            optionsTitle.setTypeface(tf);
            label1.setTypeface(tf);
            label2.setTypeface(tf);
            label3.setTypeface(tf);
            label4.setTypeface(tf);
            label5.setTypeface(tf);

        } else {

            // Other languages take the font of the typefaceSource view, which undoes an earlier
            // tahoma choice.
            Typeface tf = typefaceSource.getTypeface();
            optionsTitle.setTypeface(tf);
            label1.setTypeface(tf);
            label2.setTypeface(tf);
            label3.setTypeface(tf);
            label4.setTypeface(tf);
            label5.setTypeface(tf);

        }

        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start; it is set back to false in onDestroy.
        Settings.adsDisabled = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
