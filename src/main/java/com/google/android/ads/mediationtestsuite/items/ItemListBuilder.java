/*
 * Builds the flat DisplayItem lists for three screens. One shows an ad unit's details with its ad
 * sources; one shows an ad source's implementation and configuration checks, ending in a load row;
 * one shows all ad units grouped by health. Each method returns a new list in display order, with
 * a HeaderItem before each section. AdSource and AdUnit objects are added to these lists directly,
 * so they are DisplayItems themselves. Label text comes from TestSuiteContext's Context.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdUnit;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builder class which configures DisplayItem lists to be displayed in RecyclerView
 * lists. This class builds lists for the variety of screens in the test suite.
 */
public class ItemListBuilder {

    /**
     * Build content items for the list showing an ad unit
     * @param adUnit The ad unit to show configs for.
     * @param hideAdUnitInfo Should ad unit ID / format be hidden?
     * @return a List of content items
     */
    public static List<DisplayItem> buildAdUnitItems(
            AdUnit adUnit, boolean hideAdUnitInfo) {

        List<DisplayItem> items = new ArrayList<>();

        // When shown, the info section is a header followed by an ad unit ID row and a format row.
        if (!hideAdUnitInfo) {
            HeaderItem header = new HeaderItem(
                    R.drawable.quantum_ic_info_white_24,
                    R.string.ad_unit_info);

            Context ctx = TestSuiteContext.getContext();
            String adUnitIdTitle = ctx.getString(R.string.ad_unit_id);
            String formatTitle = ctx.getString(R.string.format);

            String adUnitId = adUnit.getId();
            InfoLabelItem adUnitItem = new InfoLabelItem(adUnitIdTitle, adUnitId);
            InfoLabelItem formatItem = new InfoLabelItem(formatTitle, adUnit.getFormatName());

            items.add(header);
            items.add(adUnitItem);
            items.add(formatItem);
        }

        HeaderItem header = new HeaderItem(
                R.drawable.ad_sources_icon,
                R.string.ad_sources);
        items.add(header);

        List<AdSource> adSources = adUnit.getAdSources();
        // Sorts the ad unit's own list in place, so the new order is also visible to anything else
        // holding that list.
        Collections.sort(adSources, AdSource.getComparator());
        items.addAll(adSources);

        return items;
    }

    /**
     * Build content items for an AdSource
     * @param adSource the AdSource to inspect
     * @return a List of content items
     */
    public static List<DisplayItem> buildAdSourceItems(
            AdSource adSource) {

        List<DisplayItem> items = new ArrayList<>();
        Context ctx = TestSuiteContext.getContext();
        HeaderItem header = new HeaderItem(
                R.drawable.quantum_ic_sdk_white_24,
                R.string.implementation);

        items.add(header);

        // show sdk status only when the adapter names an sdk
        if (adSource.getAdapter().getSdk() != null) {
            // Each status row pairs a label with the status's found or missing text, and carries
            // the status so the row can be tinted.
            ItemStatus sdkStatus = adSource.getSdkStatus();
            String sdkLabel = ctx.getString(R.string.sdk);
            String statusStr = ctx.getString(sdkStatus.getLabelRes());
            items.add(
                    new InfoLabelItem(sdkLabel, statusStr, sdkStatus));
        }

        ItemStatus adapterStatus = adSource.getAdapterStatus();
        // The adapter and manifest rows are left out when their status is null.
        if (adapterStatus != null) {
            String adapterLabel = ctx.getString(R.string.adapter);
            String statusStr = ctx.getString(adapterStatus.getLabelRes());
            items.add(
                    new InfoLabelItem(adapterLabel, statusStr, adapterStatus));
        }

        ItemStatus manifestStatus = adSource.getManifestStatus();
        if (manifestStatus != null) {
            String manifestLabel = ctx.getString(R.string.manifest);
            String statusStr = ctx.getString(manifestStatus.getLabelRes());
            items.add(
                    new InfoLabelItem(manifestLabel, statusStr, manifestStatus));
        }

        Map<String, String> config = adSource.getAdapter().getConfigFields();
        // The configuration section, header included, is added only when the adapter declares at
        // least one field.
        if (!config.keySet().isEmpty()) {
            HeaderItem configHeader = new HeaderItem(
                    R.drawable.ad_sources_icon,
                    R.string.ad_source_configuration);

            items.add(configHeader);

            for (String key : config.keySet()) {
                ItemStatus status;
                String value = config.get(key);

                // Each field maps a display key to a name that is looked up in the source's config
                // values. An absent or null value marks the row ERROR, otherwise OK. Example: key
                // "k" maps to "v", and config values lack "v", so the row reads "k" with the
                // missing label.
                if (adSource.getConfigValues().get(value) != null) {
                    status = ItemStatus.OK;
                } else {
                    status = ItemStatus.ERROR;
                }

                String statusStr = ctx.getString(status.getLabelRes());
                items.add(new InfoLabelItem(key, statusStr, status));
            }
        }

        HeaderItem adLoadHeader = new HeaderItem(
                R.drawable.quantum_ic_progress_activity_white_24,
                R.string.ad_load);

        // Every ad source list ends with the Ad load header followed by one AdLoadItem for this
        // source.
        AdLoadItem displayItem = new AdLoadItem(adSource);

        items.add(adLoadHeader);
        items.add(displayItem);

        return items;
    }

    /**
     * Build a list of DisplayItems from a list of ad units, grouped by status.
     */
    public static List<DisplayItem> buildAdUnitListItems(List<AdUnit> adUnits) {
        // An empty input gives a single header with icon -1 and a no-ad-units title.
        if (adUnits.isEmpty()) {
            HeaderItem header = new HeaderItem(-1, R.string.no_ad_units);
            List<DisplayItem> items = new ArrayList<>();
            items.add(header);
            return items;
        }

        List<AdUnit> missingComponentsAdUnits = new ArrayList<>();
        List<AdUnit> errorAdUnits = new ArrayList<>();
        List<AdUnit> workingAdUnits = new ArrayList<>();

        // Checks are applied in order, so a unit with missing components goes to that bucket even
        // if it also reports working. A unit that is neither goes to errors.
        for (AdUnit unit : adUnits) {
            if (unit.hasMissingComponents()) {
                missingComponentsAdUnits.add(unit);
            } else if (unit.isWorking()){
                workingAdUnits.add(unit);
            } else {
                errorAdUnits.add(unit);
            }
        }

        HeaderItem missingHeader = new HeaderItem(
                R.drawable.quantum_ic_settings_input_component_white_24,
                R.string.missing_components);
        HeaderItem errorHeader = new HeaderItem(
                R.drawable.quantum_ic_signal_wifi_off_white_24,
                R.string.configuration_errors);
        HeaderItem workingHeader = new HeaderItem(
                R.drawable.quantum_ic_check_circle_white_24,
                R.string.working);

        List<DisplayItem> listItems = new ArrayList<>();

        // Sections appear in the order missing, errors, working, and an empty bucket gets no
        // header. Example: one working unit and one failing unit produce the error header, the
        // failing unit, the working header, then the working unit.
        if (!missingComponentsAdUnits.isEmpty()) {
            listItems.add(missingHeader);
            listItems.addAll(missingComponentsAdUnits);
        }

        if (!errorAdUnits.isEmpty()) {
            listItems.add(errorHeader);
            listItems.addAll(errorAdUnits);
        }

        if (!workingAdUnits.isEmpty()) {
            listItems.add(workingHeader);
            listItems.addAll(workingAdUnits);
        }

        return listItems;
    }
}
