// Stand-in for the Facebook Audience Network SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Empty here; the SDK tracks clicks on it.
     */
    public void registerViewForInteraction(View view, MediaView mediaView) {
    }

    public void unregisterView() {
    }
}
