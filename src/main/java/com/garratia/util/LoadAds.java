/*
 * Each LoadFullScreenAdd call creates a new InterstitialAd, stores it in the field, sets its unit
 * id from a string resource and starts loading it.
 */
package com.garratia.util;

import android.content.Context;

import com.garratia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a full-screen ad and shows it as soon as it has loaded.
 */
public class LoadAds {
    private Context context;
    private InterstitialAd interstitialAd;

    public LoadAds(Context context) {
        this.context = context;
    }

    public void LoadFullScreenAdd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.intersial_ad_id));
        // The listener shows the ad the moment loading finishes, with no user action.
        interstitialAd.setAdListener(new ToastAdListener(context) {
            @Override
            public void onAdLoaded() {
                // Reads the field rather than a local, so if LoadFullScreenAdd ran again before
                // this load finished, the newer ad is the one shown.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
