/*
 * Ad rule for one screen, filled by Gson by field name.
 */
package com.rallaro.model;

public class Ads {

    public boolean is_ad_shown;
    public int native_ad_count_show;
    public String ad_type;
}
