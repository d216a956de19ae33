/*
 * Static helpers and shared state for the menu screen and the app's store actions. showMenu moves
 * the active screen name into previousScreenName, records the caller's class name as active and
 * starts FlyMenu, and handleKey sets hideNavItems first. The share, rate, like and more-apps
 * actions build their intents from the app's package name.
 */
package com.velvidex.quran411.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velvidex.quran411.FlyMenu;

/**
 * Opens FlyMenu over the calling screen, and holds the share, rate, like and more-apps actions of
 * the home icons and FlyMenu.
 */
public class MenuKeyHandler {
    public static String activityName = "";
    public static String activeScreenName = "";
    public static String previousScreenName = "";
    public static boolean keyPressed = false;
    public static boolean hideNavItems = false;

    public static void showMenu(Context context, Activity activity) {
        // The old name must be copied before it is overwritten, or previous and active would both
        // hold the caller.
        previousScreenName = activeScreenName;
        activeScreenName = activity.getClass().getSimpleName();
        activity.startActivity(new Intent(activity, FlyMenu.class));
    }

    public static void handleMenuKey(Context context, Activity activity) {
        showMenu(context, activity);
    }

    /** The home screen's menu: it already shows the four navigation rows, so FlyMenu hides them. */
    public static void handleKey(Context context, Activity activity) {
        hideNavItems = true;
        showMenu(context, activity);
    }

    static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Read the Holy Quran: " + storeLink(activity));
        activity.startActivity(intent);
    }

    public static void rateApp(Activity activity) {
        // The market: link needs an app that handles it, unlike the https link of likeApp, and
        // without one startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void likeApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void moreApps(Activity activity) {
        String pkg = activity.getPackageName();
        // The search term is the package name without its last segment, so "com.velvidex.quran411"
        // becomes "com.velvidex".
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + pkg.substring(0, pkg.lastIndexOf('.')))));
    }
}
