/*
 * Gives the banner its ad unit id from resources and lays it over the activity's existing content
 * at the bottom, full width and as tall as the ad. It then requests an ad, marking
 * Settings.adTestDeviceId as a test device.
 */
package com.velvidex.quran411.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvidex.quran411.R;

/**
 * Puts a banner at the bottom of a screen and loads it.
 */
public class AdLoader {

    public void loadBanner(Activity activity, AdView adView) {
        adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner_id));
        activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().addTestDevice(Settings.adTestDeviceId).build());
    }
}
