package com.google.android.ads.mediationtestsuite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher activity under Robolectric, its host here, and prints what each row
 * of the first screen shows. Not a test: it asserts nothing, and `mvn test` skips it.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(AdUnitListActivity.class).setup().get();
        ViewGroup rows = activity.findViewById(R.id.recycler);
        // Each direct child of the recycler is one bound row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            collectTexts(rows.getChildAt(i), line);
            System.out.println(line);
        }
    }

    /**
     * Appends the text of each visible text view, captions of collapsed rows included.
     */
    private static void collectTexts(View view, StringBuilder line) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Hidden and empty text views are skipped, so a row prints only text it shows.
            if (view.getVisibility() == View.VISIBLE && text.length() > 0) {
                // The separator goes only between texts, never before the first.
                line.append(line.length() > 0 ? " | " : "").append(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
