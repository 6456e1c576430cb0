/*
 * Reads settings.json from the assets into the shared Constant.SETTINGS with Gson, then on a first
 * start puts a CategoryFragment in the content area. Settings are parsed first so that they are in
 * place before the category list that reads them is built.
 */
package com.rallaro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.rallaro.fragment.CategoryFragment;
import com.rallaro.model.Settings;
import com.rallaro.util.Constant;

import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reader is closed after parsing, and a missing or unreadable asset stops start-up
        // with IllegalStateException.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("settings.json"))) {
            Constant.SETTINGS = new Gson().fromJson(reader, Settings.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // After a recreation the bundle is non-null and the fragment manager restores the fragment
        // itself, so a second replace would only discard it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CategoryFragment())
                    .commit();
        }
    }
}
