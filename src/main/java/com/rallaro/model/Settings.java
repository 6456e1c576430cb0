/*
 * Root of settings.json, and it holds only the ad settings.
 */
package com.rallaro.model;

public class Settings {

    private AdsSetting adsSetting;

    public AdsSetting getAdsSetting() {
        return adsSetting;
    }
}
