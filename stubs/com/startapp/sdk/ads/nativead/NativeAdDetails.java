// Stand-in for the StartApp SDK.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final Bitmap imageBitmap;

    NativeAdDetails(String title, Bitmap imageBitmap) {
        this.title = title;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Empty here; the SDK tracks clicks on it.
     */
    public void registerViewForInteraction(View view) {
    }
}
