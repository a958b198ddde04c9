/*
 * Loads small JSON catalogs into TestSuiteContext and checks the display lists that
 * ItemListBuilder makes from them. It covers the grouped ad unit list, one unit's info and sorted
 * sources, and one source's implementation, configuration and load rows. The status of each
 * component follows from a class lookup. SDK, ADAPTER and ACTIVITY name classes that exist on the
 * test classpath, while the names starting with x. do not, so those come out as ERROR.
 */
package com.google.android.ads.mediationtestsuite.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdUnit;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListBuilderTest {
    /**
     * Classes that exist on the test classpath, used wherever a lookup must succeed; what they do
     * plays no part here.
     */
    private static final String SDK = "com.google.android.gms.ads.AdView";
    private static final String ADAPTER = "com.google.android.gms.ads.AdRequest";
    private static final String ACTIVITY = "com.google.android.ads.mediationtestsuite.DetailActivity";

    /**
     * Replaces the shared catalog each time, so every test starts from its own JSON and not from
     * an earlier test's units.
     */
    private static List<AdUnit> load(String json) throws JSONException {
        TestSuiteContext.load(RuntimeEnvironment.getApplication(), json);
        return TestSuiteContext.getAdUnits();
    }

    private static void assertHeader(int titleRes, DisplayItem item) {
        assertEquals(titleRes, ((HeaderItem) item).getTitleRes());
    }

    /**
     * A null status means the label carries none, as the plain info rows of a unit do.
     */
    private static void assertLabel(String title, String value, ItemStatus status, DisplayItem item) {
        InfoLabelItem label = (InfoLabelItem) item;
        assertEquals(title, label.getTitle());
        assertEquals(value, label.getValue());
        assertEquals(status, label.getStatus());
    }

    @Test
    public void adUnitListGroupsUnitsInOrderWithoutEmptyGroups() throws JSONException {
        List<AdUnit> units = load("["
                + "{id: 'w', name: 'Working', format: 'banner', sources: [{network: 'A', sdk: '" + SDK + "'}]},"
                + "{id: 'm', name: 'Missing', format: 'banner', sources: [{network: 'B', sdk: 'x.NoSdk'}]}]");

        List<DisplayItem> items = ItemListBuilder.buildAdUnitListItems(units);

        // The missing-components group comes before working even though the Missing unit is second
        // in the JSON. Only the two groups with units get a header: one header and one unit each
        // makes four items.
        assertEquals(4, items.size());
        assertHeader(R.string.missing_components, items.get(0));
        assertSame(units.get(1), items.get(1));
        assertHeader(R.string.working, items.get(2));
        assertSame(units.get(0), items.get(3));
    }

    @Test
    public void noAdUnitsGiveTheSingleNoAdUnitsHeader() {
        List<DisplayItem> items =
                ItemListBuilder.buildAdUnitListItems(Collections.<AdUnit>emptyList());

        assertEquals(1, items.size());
        assertHeader(R.string.no_ad_units, items.get(0));
        // -1 is the icon id for a header that shows no icon.
        assertEquals(-1, ((HeaderItem) items.get(0)).getIconRes());
    }

    @Test
    public void adUnitItemsShowInfoUnlessHiddenAndSortSources() throws JSONException {
        AdUnit unit = load("[{id: 'unit/1', name: 'Unit', format: 'interstitial', sources: ["
                + "{network: 'Zeta'}, {network: 'Alpha'}]}]").get(0);

        // With false the unit info section comes first; the call with true below drops it, leaving
        // only the sources header and the two sources.
        List<DisplayItem> items = ItemListBuilder.buildAdUnitItems(unit, false);

        assertHeader(R.string.ad_unit_info, items.get(0));
        assertLabel("Ad unit ID", "unit/1", null, items.get(1));
        assertLabel("Format", "interstitial", null, items.get(2));
        assertHeader(R.string.ad_sources, items.get(3));
        // Sources are ordered by network name, so Alpha comes before Zeta even though it is given
        // after it.
        assertEquals("Alpha", ((AdSource) items.get(4)).getAdapter().getName());
        assertEquals("Zeta", ((AdSource) items.get(5)).getAdapter().getName());

        List<DisplayItem> hidden = ItemListBuilder.buildAdUnitItems(unit, true);
        assertEquals(3, hidden.size());
        assertHeader(R.string.ad_sources, hidden.get(0));
    }

    @Test
    public void adSourceItemsShowNamedComponentsFieldsAndLoadRowLast() throws JSONException {
        AdUnit unit = load("[{id: 'u', name: 'Unit', format: 'banner', sources: ["
                + "{network: 'Named', sdk: '" + SDK + "', activities: ['" + ACTIVITY + "'],"
                + " configFields: {'App ID': 'app_id', 'Slot': 'slot'}, configValues: {app_id: '42'}},"
                + "{network: 'Bare', adapter: '" + ADAPTER + "'}]}]").get(0);

        List<DisplayItem> items = ItemListBuilder.buildAdSourceItems(unit.getAdSources().get(0));

        // Eight rows: the implementation header with SDK and Manifest rows, then the configuration
        // header with one row per config field, then the ad load header and row. App ID maps to
        // app_id, which has the value 42, so it is Found. Slot has no entry in configValues, so it
        // is Missing with ERROR.
        assertEquals(8, items.size());
        assertHeader(R.string.implementation, items.get(0));
        assertLabel("SDK", "Found", ItemStatus.OK, items.get(1));
        assertLabel("Manifest", "Found", ItemStatus.OK, items.get(2));
        assertHeader(R.string.ad_source_configuration, items.get(3));
        assertLabel("App ID", "Found", ItemStatus.OK, items.get(4));
        assertLabel("Slot", "Missing", ItemStatus.ERROR, items.get(5));
        assertHeader(R.string.ad_load, items.get(6));
        assertSame(unit.getAdSources().get(0), ((AdLoadItem) items.get(7)).getAdSource());

        // Bare names only an adapter, with no activities or config fields, so its four items are
        // the implementation header, a single Adapter row, and the ad load header and row; no
        // configuration section appears.
        List<DisplayItem> bare = ItemListBuilder.buildAdSourceItems(unit.getAdSources().get(1));
        assertEquals(4, bare.size());
        assertLabel("Adapter", "Found", ItemStatus.OK, bare.get(1));
        assertHeader(R.string.ad_load, bare.get(2));
    }

    @Test
    public void missingClassesMakeSourcesUntestableAndUnitsMissingComponents()
            throws JSONException {
        List<AdUnit> units = load("["
                + "{id: 'a', name: 'No SDK', format: 'banner', sources: [{network: 'A', sdk: 'x.NoSdk'}]},"
                + "{id: 'b', name: 'No adapter', format: 'banner', sources: ["
                + "{network: 'B', sdk: '" + SDK + "', adapter: 'x.NoAdapter'}]},"
                + "{id: 'c', name: 'Present', format: 'banner', sources: ["
                + "{network: 'C', sdk: '" + SDK + "', adapter: '" + ADAPTER + "'}]}]");

        // One missing class, sdk or adapter, is enough to make the source untestable and mark its
        // unit as missing components. Only unit c, with both classes present, is testable and
        // working.
        assertEquals(ItemStatus.ERROR, units.get(0).getAdSources().get(0).getSdkStatus());
        assertFalse(units.get(0).getAdSources().get(0).isTestable());
        assertTrue(units.get(0).hasMissingComponents());
        assertEquals(ItemStatus.ERROR, units.get(1).getAdSources().get(0).getAdapterStatus());
        assertTrue(units.get(1).hasMissingComponents());
        assertTrue(units.get(2).getAdSources().get(0).isTestable());
        assertFalse(units.get(2).hasMissingComponents());
        assertTrue(units.get(2).isWorking());
    }

    @Test
    public void missingValueOrManifestActivityIsAConfigurationError() throws JSONException {
        List<AdUnit> units = load("["
                + "{id: 'a', name: 'No value', format: 'native', sources: ["
                + "{network: 'A', configFields: {'Key': 'key'}, configValues: {other: '1'}}]},"
                + "{id: 'b', name: 'No activity', format: 'native', sources: ["
                + "{network: 'B', activities: ['x.NoActivity']}]}]");

        List<DisplayItem> items = ItemListBuilder.buildAdUnitListItems(units);

        // Both units land in the configuration errors group, one for an unmatched config key and
        // one for an absent activity, so the list is that header followed by the two units.
        assertHeader(R.string.configuration_errors, items.get(0));
        assertEquals(3, items.size());
        AdSource noActivity = units.get(1).getAdSources().get(0);
        assertEquals(ItemStatus.ERROR, noActivity.getManifestStatus());
        // A source that names no sdk gets no SDK status at all, null rather than OK.
        assertNull(noActivity.getSdkStatus());
        // The missing value for Key shows up as ERROR on the unit's first info item.
        assertEquals(ItemStatus.ERROR, units.get(0).getInfoItems().get(0).getStatus());
    }
}
