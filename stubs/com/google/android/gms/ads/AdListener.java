// Stand-in for the mobile ads SDK's AdListener, not the service: empty callbacks for callers to override.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
