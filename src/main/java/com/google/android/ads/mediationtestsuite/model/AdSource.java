/*
 * Pairs a network adapter description with the configuration values set for it under one ad unit,
 * and checks at run time whether that network can work. The SDK and adapter checks look up classes
 * by name, the manifest check asks the package manager for each required activity, and the config
 * check matches field keys against values; hasError combines them. The last test result starts
 * UNTESTED and is set by AdLoader after each load that is not cancelled.
 */
package com.google.android.ads.mediationtestsuite.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.ads.mediationtestsuite.items.DetailItem;
import com.google.android.ads.mediationtestsuite.items.ItemStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * One ad network serving an ad unit, with the statuses of its components and its last test result.
 */
public class AdSource extends DetailItem {
    private final AdUnit adUnit;
    private final NetworkAdapter adapter;
    private final Map<String, String> configValues;
    private AdStatus lastTestResult = AdStatus.UNTESTED;

    /**
     * Built only from AdUnit's constructor, which passes itself. A source without a configValues
     * object gets an empty map.
     */
    AdSource(AdUnit adUnit, JSONObject json) throws JSONException {
        this.adUnit = adUnit;
        this.adapter = new NetworkAdapter(adUnit.getFormatName(), json);
        this.configValues = NetworkAdapter.readMap(json.optJSONObject("configValues"));
    }

    /**
     * Orders ad sources by network name.
     */
    public static Comparator<AdSource> getComparator() {
        return new Comparator<AdSource>() {
            @Override
            public int compare(AdSource first, AdSource second) {
                // String.compareTo is case-sensitive, so an upper-case name such as "Zeta" sorts
                // before "alpha".
                return first.adapter.getName().compareTo(second.adapter.getName());
            }
        };
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public NetworkAdapter getAdapter() {
        return adapter;
    }

    public Map<String, String> getConfigValues() {
        return configValues;
    }

    /**
     * OK when a class of that name loads, ERROR when none does, null when no class is named.
     */
    private static ItemStatus classStatus(String className) {
        if (className == null) {
            return null;
        }
        try {
            // Passing false loads the class without running its static initializers.
            Class.forName(className, false, AdSource.class.getClassLoader());
            return ItemStatus.OK;
        } catch (ClassNotFoundException e) {
            return ItemStatus.ERROR;
        }
    }

    public ItemStatus getSdkStatus() {
        return classStatus(adapter.getSdk());
    }

    public ItemStatus getAdapterStatus() {
        return classStatus(adapter.getAdapterClass());
    }

    /**
     * OK when the app declares every activity the adapter requires, null when it requires none.
     */
    public ItemStatus getManifestStatus() {
        if (adapter.getActivities().isEmpty()) {
            return null;
        }
        // Needs TestSuiteContext.load to have run, since the context comes from there.
        Context context = TestSuiteContext.getContext();
        // The first activity not declared in this app's package yields ERROR, and the activities
        // after it are not checked.
        for (String activity : adapter.getActivities()) {
            try {
                context.getPackageManager().getActivityInfo(
                        new ComponentName(context.getPackageName(), activity), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return ItemStatus.ERROR;
            }
        }
        return ItemStatus.OK;
    }

    /**
     * A source can load ads only when its SDK and adapter classes are present.
     */
    public boolean isTestable() {
        // A null status, where no class is named, counts as testable.
        return getSdkStatus() != ItemStatus.ERROR && getAdapterStatus() != ItemStatus.ERROR;
    }

    public AdStatus getLastTestResult() {
        return lastTestResult;
    }

    public void setLastTestResult(AdStatus lastTestResult) {
        this.lastTestResult = lastTestResult;
    }

    public boolean isAdLoadSuccessful() {
        return lastTestResult == AdStatus.SUCCESS;
    }

    @Override
    public boolean hasError() {
        if (!isTestable() || getManifestStatus() == ItemStatus.ERROR) {
            return true;
        }
        // Each field's value names a key in configValues. With fields {"App ID": "app_id"} and
        // values lacking "app_id", the source has an error.
        for (String key : adapter.getConfigFields().values()) {
            if (configValues.get(key) == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<AdConfiguration> getInfoItems() {
        // One caption per source, carrying its overall OK or ERROR state.
        return Collections.singletonList(
                new AdConfiguration(adapter, hasError() ? ItemStatus.ERROR : ItemStatus.OK));
    }

    @Override
    public String getTitle(Context context) {
        return adapter.getName();
    }

    @Override
    public String getSubtitle(Context context) {
        // The subtitle is the title string of the last test result, so it changes after each
        // recorded load.
        return context.getString(lastTestResult.getTitle());
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
