/*
 * Holds the ordered per-screen ad rules and the native ad unit keys, as read from settings.json.
 */
package com.rallaro.model;

import java.util.ArrayList;

public class AdsSetting {

    private ArrayList<AdsByScreen> adsList;
    private Ads_Ids ads_ids;

    public ArrayList<AdsByScreen> getAdsList() {
        return adsList;
    }

    public Ads_Ids getAds_ids() {
        return ads_ids;
    }
}
