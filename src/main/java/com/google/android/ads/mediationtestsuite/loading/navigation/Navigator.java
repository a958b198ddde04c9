/*
 * Starts DetailActivity with a DetailIntent's extras. It sets the intent's target class in place,
 * overwriting whatever class the intent named before.
 */
package com.google.android.ads.mediationtestsuite.loading.navigation;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.DetailActivity;

/**
 * Opens the test suite's screens.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void open(DetailIntent intent, Context context) {
        intent.setClass(context, DetailActivity.class);
        context.startActivity(intent);
    }
}
