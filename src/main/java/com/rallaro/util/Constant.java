/*
 * App-wide settings, null until MainActivity.onCreate or a test assigns them.
 */
package com.rallaro.util;

import com.rallaro.model.Settings;

public class Constant {

    public static Settings SETTINGS;
}
