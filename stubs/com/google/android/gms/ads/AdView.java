// Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt here): a plain view that
// layouts can hold. There is no ad network: loadAd only logs that the banner was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Banner loading");
    }
}
