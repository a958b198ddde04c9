/*
 * Drives an AdUnitViewHolder through its load states. Each test binds a source from a five-unit
 * catalog, clicks the action button, and lets the main looper run so the ads service's posted
 * answer arrives. It then checks the row's title, detail, button and ad frame, the source's last
 * test result, and the detail activity the holder started.
 */
package com.google.android.ads.mediationtestsuite.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.DetailActivity;
import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.loading.navigation.DetailIntent;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdStatus;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdUnitViewHolderTest {
    private Activity activity;
    private AdSource source;
    private View row;
    private AdUnitViewHolder holder;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // bind takes an index into these units: 0 is a banner, 1 an interstitial, 2 a native unit,
        // 3 a banner with an empty id, which the ads service fails as an invalid request, and 4 a
        // banner whose sdk class does not exist.
        TestSuiteContext.load(activity, "["
                + "{id: 'unit/banner', name: 'B', format: 'banner', sources: [{network: 'A'}]},"
                + "{id: 'unit/interstitial', name: 'I', format: 'interstitial', sources: [{network: 'A'}]},"
                + "{id: 'unit/native', name: 'N', format: 'native', sources: [{network: 'A'}]},"
                + "{id: '', name: 'Empty id', format: 'banner', sources: [{network: 'A'}]},"
                + "{id: 'unit/missing', name: 'M', format: 'banner', sources: ["
                + "{network: 'A', sdk: 'x.NoSdk'}]}]");
    }

    /**
     * Inflates a fresh row and holder on each call and overwrites the fields, so the helpers below
     * always read the latest binding.
     */
    private void bind(int unit) {
        source = TestSuiteContext.getAdUnits().get(unit).getAdSources().get(0);
        row = LayoutInflater.from(activity).inflate(R.layout.item_ad_load, null);
        holder = new AdUnitViewHolder(row);
        holder.bind(source);
    }

    private String title() {
        return ((TextView) row.findViewById(R.id.title_text)).getText().toString();
    }

    private Button button() {
        return row.findViewById(R.id.action_button);
    }

    /**
     * The ads service posts its answer to the main looper, so a load stays pending, showing
     * Loading ad…, until this runs the queued work.
     */
    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric removes the intent it returns, so each started activity is seen only once; this
     * returns null when none is left.
     */
    private Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannerLoadShowsTheAdViewAndOpensTheSource() {
        bind(0);
        button().performClick();
        assertEquals("Loading ad…", title());
        answer();

        assertEquals("Banner ad loaded", title());
        FrameLayout frame = row.findViewById(R.id.ad_view_frame);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, button().getVisibility());
        assertEquals(AdStatus.SUCCESS, source.getLastTestResult());
        Intent opened = nextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // -1 is only the fallback, so 0 proves the holder put the extra on the intent.
        assertEquals(0, opened.getIntExtra(DetailIntent.EXTRA_AD_SOURCE, -1));
    }

    @Test
    public void interstitialOffersViewAdThenShowsItAndNativeGoesBackToLoad() {
        bind(1);
        button().performClick();
        answer();
        assertEquals("View ad", button().getText().toString());
        // Drops the intent started by the load, so the next check sees only the one started by
        // showing the ad.
        nextStartedActivity();

        // Clearing the log first lets the count below see only this show.
        ShadowLog.clear();
        button().performClick();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(DetailActivity.class.getName(),
                nextStartedActivity().getComponent().getClassName());
        assertEquals("Load ad", button().getText().toString());
        button().performClick();
        assertEquals("Loading ad…", title());

        bind(2);
        button().performClick();
        answer();
        assertEquals("Native ad loaded", title());
        assertEquals("Load ad", button().getText().toString());
        button().performClick();
        assertEquals("Loading ad…", title());
    }

    @Test
    public void failedLoadShowsTheStatusAndTryAgain() {
        bind(3);
        button().performClick();
        answer();

        assertEquals("Invalid request", title());
        assertEquals(activity.getString(R.string.no_fill_details),
                ((TextView) row.findViewById(R.id.detail_text)).getText().toString());
        assertEquals("Try again", button().getText().toString());
        assertEquals(AdStatus.INVALID_REQUEST, source.getLastTestResult());
    }

    @Test
    public void cancelledLoadIsSwallowedAndRecordsNothing() {
        bind(0);
        button().performClick();
        // A second click while the load is pending cancels it. The answer still arrives on
        // answer(), but the holder ignores it, so the status stays UNTESTED and nothing is
        // started.
        button().performClick();
        answer();

        assertEquals(activity.getString(R.string.check_ad_title), title());
        assertEquals("Load ad", button().getText().toString());
        assertEquals(AdStatus.UNTESTED, source.getLastTestResult());
        assertNull(nextStartedActivity());

        button().performClick();
        answer();
        assertEquals("Banner ad loaded", title());
    }

    @Test
    public void sourceWithoutItsSdkCannotLoadAndARecycledHolderShowsTheNextSourcesState() {
        // The missing state shows as soon as the row is bound, with no click, and the button is
        // hidden so no load can start.
        bind(4);

        assertEquals("Missing components", title());
        assertEquals(View.GONE, button().getVisibility());

        AdSource banner = TestSuiteContext.getAdUnits().get(0).getAdSources().get(0);
        // Rebinding the same holder to another source must reset the title and button, or the
        // earlier source's state would show.
        holder.bind(banner);
        assertEquals(activity.getString(R.string.check_ad_title), title());
        assertEquals(View.VISIBLE, button().getVisibility());

        banner.setLastTestResult(AdStatus.SUCCESS);
        holder.bind(banner);
        AdSource failed = TestSuiteContext.getAdUnits().get(1).getAdSources().get(0);
        // After a binding with SUCCESS, a binding with NO_FILL must make the detail text and the
        // button visible again.
        failed.setLastTestResult(AdStatus.NO_FILL);
        holder.bind(failed);
        assertEquals(View.VISIBLE, row.findViewById(R.id.detail_text).getVisibility());
        assertEquals(View.VISIBLE, button().getVisibility());
    }
}
