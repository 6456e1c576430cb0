/*
 * Holds the two native ad keys, one for AdMob and one for Facebook, as Gson reads them.
 */
package com.rallaro.model;

public class Ads_Ids {

    private String admob_native_ad_key;
    private String fb_native_ad_key;

    public String getAdmob_native_ad_key() {
        return admob_native_ad_key;
    }

    public String getFb_native_ad_key() {
        return fb_native_ad_key;
    }
}
