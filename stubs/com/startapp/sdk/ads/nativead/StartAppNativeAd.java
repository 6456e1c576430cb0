// Stand-in for the StartApp SDK.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * No request here: it always makes adsNumber 48x48 bitmaps titled "Ad i of n" and calls
     * onReceiveAd, never the failure callback.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            for (int i = 1; i <= preferences.adsNumber; i++) {
                Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFFFF9800);
                nativeAds.add(new NativeAdDetails("Ad " + i + " of " + preferences.adsNumber, bitmap));
            }
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
