package com.google.android.ads.mediationtestsuite.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the application context and the ad units read from the app's configuration.
 */
public final class TestSuiteContext {
    /**
     * Read from the app's assets folder.
     */
    private static final String CONFIGURATION = "ad_units.json";

    private static Context context;
    /**
     * Empty until load runs, so getAdUnits never returns null.
     */
    private static List<AdUnit> adUnits = Collections.emptyList();

    private TestSuiteContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static List<AdUnit> getAdUnits() {
        return adUnits;
    }

    /**
     * Read the ad units from the configuration in the app's assets.
     */
    public static void load(Context context) {
        // Read and parse failures become IllegalStateException, so the screen fails to open
        // instead of showing an empty list.
        try (InputStream in = context.getAssets().open(CONFIGURATION)) {
            load(context, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + CONFIGURATION, e);
        }
    }

    /**
     * Read the ad units from a JSON list of ad units.
     */
    public static void load(Context context, String json) throws JSONException {
        // The application context is kept, not the activity passed in, so no activity is held in a
        // static field.
        TestSuiteContext.context = context.getApplicationContext();
        JSONArray array = new JSONArray(json);
        List<AdUnit> units = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            units.add(new AdUnit(array.getJSONObject(i)));
        }
        // The list is replaced only after every unit parsed, so a parse failure keeps the previous
        // list.
        adUnits = units;
    }
}
