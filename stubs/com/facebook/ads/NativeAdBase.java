// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * No network request here: an empty or null id fails, and any other id loads.
     */
    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                config.listener.onError(this, new AdError());
            } else {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public static class NativeLoadAdConfig {
        NativeAdListener listener;
    }

    public static class NativeAdLoadConfigBuilder extends NativeLoadAdConfig {
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
