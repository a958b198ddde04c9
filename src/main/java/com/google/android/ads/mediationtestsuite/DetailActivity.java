/*
 * Shows the rows for one ad unit, or for one of its ad sources, chosen by the indexes that
 * DetailIntent put in its extras. It does not reload the configuration, so it relies on the ad
 * unit list that an earlier first screen loaded in this process.
 */
package com.google.android.ads.mediationtestsuite;

import com.google.android.ads.mediationtestsuite.items.DisplayItem;
import com.google.android.ads.mediationtestsuite.items.ItemListBuilder;
import com.google.android.ads.mediationtestsuite.loading.navigation.DetailIntent;
import com.google.android.ads.mediationtestsuite.model.AdUnit;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;

import java.util.List;

/**
 * The detail screen of the ad unit or ad source that a DetailIntent names.
 */
public class DetailActivity extends AdUnitListActivity {

    @Override
    protected List<DisplayItem> buildItems() {
        AdUnit adUnit = TestSuiteContext.getAdUnits()
                .get(getIntent().getIntExtra(DetailIntent.EXTRA_AD_UNIT, 0));
        // A missing source index reads as -1, which selects the ad unit's own rows; otherwise the
        // index picks the source by its place in the unit's list.
        int adSource = getIntent().getIntExtra(DetailIntent.EXTRA_AD_SOURCE, -1);
        if (adSource < 0) {
            return ItemListBuilder.buildAdUnitItems(adUnit, false);
        }
        return ItemListBuilder.buildAdSourceItems(adUnit.getAdSources().get(adSource));
    }
}
