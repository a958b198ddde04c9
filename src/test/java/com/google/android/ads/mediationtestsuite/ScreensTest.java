/*
 * Runs the real screens under Robolectric against the app's shipped ad unit configuration, reading
 * rows as the recycler's child views and finding them by title. Navigation is followed by hand:
 * after a tap, the intent the activity started is used to build the next DetailActivity. The tests
 * check the grouping on the first screen, that a load result shows up on later screens, and that a
 * detail row's checkbox shows and hides its captions.
 */
package com.google.android.ads.mediationtestsuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.items.InfoCaptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Only rows the recycler has laid out are children, so the checks cover what fits on the
     * screen.
     */
    private static ViewGroup rows(Activity activity) {
        return activity.findViewById(R.id.recycler);
    }

    private static String title(View row) {
        TextView title = row.findViewById(R.id.title_text);
        // Detail rows carry their title in title_text, and headers carry theirs in header_title.
        return (title != null ? title : (TextView) row.findViewById(R.id.header_title))
                .getText().toString();
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            titles.add(title(rows(activity).getChildAt(i)));
        }
        return titles;
    }

    private static View row(Activity activity, String title) {
        // A title that is not shown gives index -1, and getChildAt then returns null.
        return rows(activity).getChildAt(titles(activity).indexOf(title));
    }

    /**
     * Taps the row and opens the screen that the tap started, as the system would.
     */
    private static Activity open(Activity from, View view) {
        view.performClick();
        // getNextStartedActivity returns the intent the tap started, which Navigator aimed at
        // DetailActivity.
        return Robolectric.buildActivity(DetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void firstScreenShowsTheShippedAdUnitsUnderTheirGroups() {
        Activity home = Robolectric.buildActivity(AdUnitListActivity.class).setup().get();

        // Each group header comes before the units in that group, in the order the first screen
        // builds them.
        assertEquals(Arrays.asList("Missing components", "Feed native",
                "Configuration errors", "Level end interstitial",
                "Working", "Home banner", "Pause interstitial"), titles(home));
    }

    @Test
    public void rowsOpenDetailsAndALoadResultShowsOnLaterScreens() {
        Activity home = Robolectric.buildActivity(AdUnitListActivity.class).setup().get();
        Activity unit = open(home, row(home, "Home banner"));
        assertEquals(Arrays.asList("Ad unit info", "Ad unit ID", "Format", "Ad sources",
                "Alpha Ads", "Beta Media"), titles(unit));

        Activity source = open(unit, row(unit, "Alpha Ads"));
        // The load row is the last row of an ad source screen.
        View loadRow = rows(source).getChildAt(rows(source).getChildCount() - 1);
        assertEquals("Check that this source loads an ad", title(loadRow));

        loadRow.findViewById(R.id.action_button).performClick();
        // Runs the tasks queued on the main looper, so the work the tap started, including the
        // next screen's launch, has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity result = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(source).getNextStartedActivity()).setup().get();
        View resultRow = rows(result).getChildAt(rows(result).getChildCount() - 1);
        assertEquals("Banner ad loaded", title(resultRow));

        // The first screen is not recreated, so the configuration is not reloaded, and the same
        // AdSource, now holding SUCCESS, backs the reopened row.
        Activity unitAgain = open(home, row(home, "Home banner"));
        TextView subtitle = row(unitAgain, "Alpha Ads").findViewById(R.id.detail_text);
        assertEquals("Ad loaded", subtitle.getText().toString());
    }

    @Test
    public void checkboxExpandsAndCollapsesCaptions() {
        Activity home = Robolectric.buildActivity(AdUnitListActivity.class).setup().get();
        View row = row(home, "Home banner");
        ViewGroup captions = row.findViewById(R.id.captions_container);
        assertEquals(View.GONE, captions.getVisibility());

        // The click flips the checkbox, whose listener sets the item's flag and shows the
        // captions.
        row.findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, captions.getVisibility());
        // One caption per ad source of the unit.
        assertEquals(2, captions.getChildCount());
        InfoCaptionView caption = (InfoCaptionView) captions.getChildAt(0);
        assertEquals("Alpha Ads", ((TextView) caption.findViewById(R.id.caption_label)).getText());

        row.findViewById(R.id.checkbox).performClick();
        assertEquals(View.GONE, captions.getVisibility());
    }
}
