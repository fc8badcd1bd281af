// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here). There is no ad
// network: loadAd makes the ad loaded and tells the listener onAdLoaded; show() spends the ad and
// tells onAdOpened. What the person then does with the ad (click, leave the app, close) is played
// by calling the listener that the app set. Both steps are logged under the tag "Ads". A test may
// set noFill to play a network that has no ad to give: loads then fail with error code 3.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;
    public static boolean noFill;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (noFill) {
            Log.i("Ads", "Interstitial failed to load: " + adUnitId);
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
            return;
        }
        loaded = true;
        Log.i("Ads", "Interstitial loaded: " + adUnitId);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("Ads", "Interstitial shown: " + adUnitId);
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}
