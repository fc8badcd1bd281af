// Stand-in for Google Mobile Ads' RewardedVideoAd type (an ad service, not rebuilt here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
