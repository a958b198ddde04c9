package com.google.android.ads.mediationtestsuite.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An ad network's adapter for one ad unit format, as the configuration names it: the SDK and
 * adapter classes it needs, the activities it requires in the manifest and its configuration
 * fields.
 */
public class NetworkAdapter {
    private final String name;
    private final String format;
    private final String sdk;
    private final String adapterClass;
    private final List<String> activities = new ArrayList<>();
    private final Map<String, String> configFields;

    NetworkAdapter(String format, JSONObject json) throws JSONException {
        this.name = json.getString("network");
        this.format = format;
        // A null default, so an absent key gives null and the class status is null rather than
        // ERROR.
        this.sdk = json.optString("sdk", null);
        this.adapterClass = json.optString("adapter", null);
        JSONArray array = json.optJSONArray("activities");
        // Without an activities array the list stays empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            activities.add(array.getString(i));
        }
        this.configFields = readMap(json.optJSONObject("configFields"));
    }

    /**
     * Read a JSON object of strings in its own order; a missing object gives an empty map.
     */
    static Map<String, String> readMap(JSONObject json) throws JSONException {
        // LinkedHashMap keeps the keys in the order the JSON object returns them.
        Map<String, String> map = new LinkedHashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        }
        return map;
    }

    public String getName() {
        return name;
    }

    /**
     * The ad unit's format name, such as "banner" or "native".
     */
    public String getFormat() {
        return format;
    }

    /**
     * The SDK class name, or null when none is named.
     */
    public String getSdk() {
        return sdk;
    }

    /**
     * The adapter class name, or null when none is named.
     */
    public String getAdapterClass() {
        return adapterClass;
    }

    public List<String> getActivities() {
        return activities;
    }

    /**
     * Maps each field's label to the key of its value in the ad source's configuration values.
     */
    public Map<String, String> getConfigFields() {
        return configFields;
    }
}
