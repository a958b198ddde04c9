/*
 * Checks that the ad-load row layout holds a view of the expected widget class under each of the
 * five ids taken from ViewIds, so code that looks up views by those ids finds the right kind.
 */
package com.google.android.ads.mediationtestsuite;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import free.simple.gallery.GalleryResourceIds.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewIdsTest {

    @Test
    public void shippedLayoutViewsAreFoundByTheirGalleryIds() {
        // Inflating with a null parent gives the bare row, so each lookup searches only this
        // layout's own views.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_ad_load, null);

        assertTrue(row.findViewById(ViewIds.image_view) instanceof ImageView);
        assertTrue(row.findViewById(ViewIds.title_text) instanceof TextView);
        assertTrue(row.findViewById(ViewIds.detail_text) instanceof TextView);
        assertTrue(row.findViewById(ViewIds.action_button) instanceof Button);
        assertTrue(row.findViewById(ViewIds.ad_view_frame) instanceof FrameLayout);
    }
}
