/*
 * Wraps one Ads rule as an entry of the ads list.
 */
package com.rallaro.model;

public class AdsByScreen {

    public Ads ads;
}
