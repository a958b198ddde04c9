/*
 * Drives one list row through an ad load test for an AdSource. bind sets the source and attaches
 * the load handler; a click asks the source's ad format for a loader and starts it, and the loader
 * reports back through onAdLoaded or onAdLoadFailed. The single action button switches between
 * load, cancel and view handlers as the state changes. refresh repaints the icon, tints, title,
 * detail and button from the source's last test result and the loading flag. A cancel pushes a
 * marker onto pendingActions, so the next load callback is consumed without updating the row.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.loading.AdLoader;
import com.google.android.ads.mediationtestsuite.loading.AdViewLoader;
import com.google.android.ads.mediationtestsuite.loading.navigation.AdSourceIntent;
import com.google.android.ads.mediationtestsuite.loading.navigation.DetailIntent;
import com.google.android.ads.mediationtestsuite.loading.navigation.Navigator;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdStatus;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;
import com.google.android.gms.ads.AdView;

import java.util.ArrayDeque;

/**
 * A viewholder to load ads from an AdSource and display the result
 */
public class AdUnitViewHolder extends RecyclerView.ViewHolder implements AdLoadListener {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView detailView;
    private final Button actionButton;
    private final FrameLayout adViewFrame;

    private AdSource adSource;
    private AdLoader adLoader;

    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener loadClickListener;
    private final View.OnClickListener inspectClickListener;

    /**
     * True from a load click until the result arrives or the load is cancelled; while it is set,
     * refresh shows the progress state and skips the result branches.
     */
    private boolean loading = false;
    /**
     * Each cancel adds one marker, and each later load callback removes one instead of handling
     * the result. Example: load, cancel, then the cancelled loader reports a failure; the marker
     * is removed and the row stays in its reset state.
     */
    private final ArrayDeque<String> pendingActions = new ArrayDeque<>();

    public AdUnitViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.image_view);
        titleView = view.findViewById(R.id.title_text);
        detailView = view.findViewById(R.id.detail_text);
        actionButton = view.findViewById(R.id.action_button);
        adViewFrame = view.findViewById(R.id.ad_view_frame);

        cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelLoad();
            }
        };

        loadClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is switched to loading before the loader exists, so the button already
                // cancels. adLoader is then assigned here and later used by the cancel and inspect
                // handlers.
                setLoading(true);
                // The concrete loader comes from the ad unit's format, and this holder is passed
                // as the listener that receives the result.
                adLoader = adSource.getAdUnit()
                        .getAdFormat()
                        .createAdLoader(adSource, AdUnitViewHolder.this);
                adLoader.loadAd(view.getContext());
            }
        };

        inspectClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ad source screen, asks the loader to show the ad it already loaded,
                // and puts the button back to starting a fresh load.
                Navigator.open(new AdSourceIntent(adSource), view.getContext());
                adLoader.showAd();
                actionButton.setText(R.string.load_ad);
                setLoadListener();
            }
        };
    }

    /**
     * Bind the viewholder with an AdSource
     */
    public void bind(AdSource adSource) {
        this.adSource = adSource;
        // A recycled holder may have been mid-load for another source, so loading is reset.
        // refresh needs adSource assigned first. The load handler is reattached because the
        // previous binding may have left cancel or inspect attached.
        loading = false;
        refresh();
        setLoadListener();
    }

    /**
     * Set loading state.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            setCancelListener();
        }
        refresh();
    }

    /**
     * Attach a listener for cancel events
     */
    private void setCancelListener() {
        actionButton.setOnClickListener(cancelClickListener);
    }

    /**
     * Attach a listener for inspect events
     */
    private void setInspectListener() {
        actionButton.setOnClickListener(inspectClickListener);
    }

    /**
     * Attach a listener for load events
     */
    private void setLoadListener() {
        actionButton.setOnClickListener(loadClickListener);
    }

    /**
     * Cancel an ad load event
     */
    private void cancelLoad() {
        // Stops the loader, then queues a marker so its callback is ignored. loading is cleared
        // directly rather than through setLoading, refresh repaints the row, and the button
        // returns to loading. The ad frame is hidden so a banner from the cancelled load stays out
        // of view.
        adLoader.cancel();
        pendingActions.addFirst("cancel");
        loading = false;
        actionButton.setText(R.string.load_ad);
        refresh();
        setLoadListener();
        adViewFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Update the title to indicate the ad type successfully loaded.
     */
    private void showSuccessTitle() {
        String result = TestSuiteContext.getContext()
                .getString(R.string.ad_test_success, adSource.getAdapter().getFormat());
        // Upper-cases only the first character; for example "abc" becomes "Abc". substring(0, 1)
        // throws if the formatted string is empty.
        String title = result.substring(0, 1).toUpperCase() + result.substring(1);
        titleView.setText(title);
        // Hides any detail text left over from an earlier failed attempt.
        detailView.setVisibility(View.GONE);
    }

    /**
     * Show the title for a test result
     */
    private void showResultTitle(AdStatus adStatus) {
        titleView.setText(adStatus.getTitle());
    }

    /**
     * Update with details
     */
    private void showNoFillDetails() {
        detailView.setText(R.string.no_fill_details);
        detailView.setVisibility(View.VISIBLE);
    }

    /**
     * Update the viewholder to reflect changes in state.
     */
    private void refresh() {
        // For every format other than banner the ad frame is hidden, and a source that has already
        // loaded shows a visible Load ad button. For banners, the frame visibility set in
        // onAdLoaded is left alone.
        if (!adSource.getAdapter().getFormat().equals("banner")) {
            adViewFrame.setVisibility(View.INVISIBLE);

            if (adSource.isAdLoadSuccessful()) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.load_ad);
            }
        }

        // The icon and its tints come from the status of the last test result; the loading branch
        // below overrides them with blue.
        ItemStatus status = adSource.getLastTestResult().getItemStatus();
        int iconRes = status.getIconRes();
        int bgRes = status.getBackgroundRes();
        int colorRes = status.getColorRes();

        iconView.setImageResource(iconRes);

        ColorStateList colors = ColorStateList.valueOf(
                iconView.getResources().getColor(bgRes));
        ViewCompat.setBackgroundTintList(iconView, colors);
        int tint = iconView.getResources().getColor(colorRes);
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tint));

        // Three states. A testable idle source shows success, an untested prompt, or a failure
        // with retry. A loading source shows progress and a cancel label. Any other source cannot
        // be tested, so its button is hidden.
        if (adSource.isTestable() && !loading) {
            if (adSource.isAdLoadSuccessful()) {
                // success
                showSuccessTitle();
            } else if (adSource.getLastTestResult().equals(AdStatus.UNTESTED)) {
                // untested
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.load_ad);
                titleView.setText(R.string.check_ad_title);
            } else {
                // tested, display result
                showResultTitle(adSource.getLastTestResult());
                showNoFillDetails();
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.try_again);
            }
        } else if (loading) {
            // show loading state
            iconView.setImageResource(R.drawable.quantum_ic_progress_activity_white_24);

            int blueBg = iconView.getResources().getColor(R.color.blue_bg);
            int blue = iconView.getResources().getColor(R.color.blue);
            ColorStateList bgTint = ColorStateList.valueOf(blueBg);
            ColorStateList tintList = ColorStateList.valueOf(blue);

            ViewCompat.setBackgroundTintList(iconView, bgTint);
            ImageViewCompat.setImageTintList(iconView, tintList);

            titleView.setText(R.string.loading_ad);
            actionButton.setText(R.string.cancel);
        } else {
            // show can't load state
            titleView.setText(R.string.missing_components);
            detailView.setText(R.string.missing_components_detail);
            detailView.setVisibility(View.VISIBLE);
            // we can't load ads, hide button
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Open the ad source.
     */
    private void openAdSource() {
        Navigator.open(
                new DetailIntent(adSource, DetailIntent.Kind.AD_SOURCE),
                itemView.getContext());
    }

    /**
     * The result is handled only when no cancel marker is pending; otherwise one marker is removed
     * and the row is left untouched.
     */
    @Override
    public void onAdLoaded(AdLoader loader) {
        if (pendingActions.isEmpty()) {
            openAdSource();

            // Per format: a banner places its AdView in the frame and hides the button; a native
            // ad resets to load; every other format offers View ad through the inspect handler,
            // which shows the loaded ad.
            String adType = loader.getAdSource().getAdapter().getFormat();
            switch (adType) {
                case "banner":
                    AdViewLoader adViewLoader = (AdViewLoader) adLoader;
                    AdView ad = adViewLoader.getAdView();
                    // A View can have only one parent, so the AdView is added only if it is not
                    // already attached somewhere.
                    if (ad != null && ad.getParent() == null) {
                        adViewFrame.addView(ad);
                    }

                    actionButton.setVisibility(View.GONE);
                    adViewFrame.setVisibility(View.VISIBLE);
                    setLoading(false);
                    break;
                case "native":
                    setLoading(false);
                    setLoadListener();
                    break;
                default:
                    setLoading(false);
                    // The text is set after setLoading(false) because refresh sets Load ad on a
                    // non-banner source that loaded successfully.
                    actionButton.setText(R.string.view_ad);
                    setInspectListener();
                    break;
            }
        } else {
            pendingActions.removeFirst();
        }
    }

    @Override
    public void onAdLoadFailed(AdLoader loader, int errorCode) {
        // Maps the error code to an AdStatus and shows its title and the no-fill details.
        // setLoading(false) runs first, since the refresh it triggers would otherwise overwrite
        // that title.
        if (pendingActions.isEmpty()) {
            openAdSource();
            AdStatus status = AdStatus.fromErrorCode(errorCode);
            setLoading(false);
            setLoadListener();
            showResultTitle(status);
            showNoFillDetails();
        } else {
            pendingActions.removeFirst();
        }
    }

}
