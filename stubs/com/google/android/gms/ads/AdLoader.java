// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    String adUnitId;
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    AdListener adListener;

    /**
     * No request here: an empty or null unit id fails with code 3, and any other loads the
     * headline "Ad for " plus the id.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(3);
                return;
            }
            nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad for " + adUnitId));
            adListener.onAdLoaded();
        });
    }

    public static class Builder extends AdLoader {
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return this;
        }
    }
}
