/*
 * Shows the configured ad units as a scrolling list of rows. onCreate gets the rows from
 * buildItems, which reloads the ad units from the app's configuration into TestSuiteContext and
 * then groups them. Subclasses override buildItems to show other rows in the same layout.
 */
package com.google.android.ads.mediationtestsuite;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.ads.mediationtestsuite.items.DisplayItem;
import com.google.android.ads.mediationtestsuite.items.ItemListAdapter;
import com.google.android.ads.mediationtestsuite.items.ItemListBuilder;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;

import java.util.List;

/**
 * The app's first screen: the configured ad units, grouped by their status.
 */
public class AdUnitListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new ItemListAdapter(buildItems()));
    }

    /**
     * Build the rows of this screen.
     */
    protected List<DisplayItem> buildItems() {
        // Each call replaces the shared ad unit list with newly built objects whose sources start
        // untested, so a new first screen drops earlier load results. DetailActivity reads
        // whatever list the latest call left.
        TestSuiteContext.load(this);
        return ItemListBuilder.buildAdUnitListItems(TestSuiteContext.getAdUnits());
    }
}
