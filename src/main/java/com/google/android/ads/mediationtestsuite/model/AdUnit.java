/*
 * Reads one ad unit from its JSON object and builds an AdSource for each entry of its sources
 * array, in array order. Its error state and captions are gathered from those sources, so a unit
 * counts as working only when every source is free of errors.
 */
package com.google.android.ads.mediationtestsuite.model;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.items.DetailItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An ad unit of the app and the ad sources that serve it.
 */
public class AdUnit extends DetailItem {
    private final String id;
    private final String name;
    private final String formatName;
    private final List<AdSource> adSources = new ArrayList<>();

    AdUnit(JSONObject json) throws JSONException {
        // getString and getJSONArray throw JSONException when a key is missing, which fails the
        // whole configuration load.
        this.id = json.getString("id");
        this.name = json.getString("name");
        this.formatName = json.getString("format");
        JSONArray sources = json.getJSONArray("sources");
        for (int i = 0; i < sources.length(); i++) {
            adSources.add(new AdSource(this, sources.getJSONObject(i)));
        }
    }

    public String getId() {
        return id;
    }

    public String getFormatName() {
        return formatName;
    }

    public AdFormat getAdFormat() {
        // Locale.US keeps upper-casing independent of the device language.
        return AdFormat.valueOf(formatName.toUpperCase(Locale.US));
    }

    public List<AdSource> getAdSources() {
        return adSources;
    }

    /**
     * True when one of the ad sources lacks its SDK or adapter.
     */
    public boolean hasMissingComponents() {
        // Only the SDK and adapter checks count here; manifest and config problems show up in
        // hasError instead.
        for (AdSource source : adSources) {
            if (!source.isTestable()) {
                return true;
            }
        }
        return false;
    }

    public boolean isWorking() {
        return !hasError();
    }

    @Override
    public boolean hasError() {
        for (AdSource source : adSources) {
            if (source.hasError()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<AdConfiguration> getInfoItems() {
        // Captions come one per source in source order. The test expects two for a unit with two
        // sources, the first being "Alpha Ads".
        List<AdConfiguration> items = new ArrayList<>();
        for (AdSource source : adSources) {
            items.addAll(source.getInfoItems());
        }
        return items;
    }

    @Override
    public String getTitle(Context context) {
        return name;
    }

    @Override
    public String getSubtitle(Context context) {
        return id;
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
