/*
 * Looks up a row's title, detail and check icon views by id once, at construction, and exposes
 * them with the root view. The caller can then fill the row on each bind without repeating
 * findViewById; the root is the same view given to the superclass.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.R;

public class CheckViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final TextView detailView;
    private final ImageView checkIcon;
    private final View root;

    public CheckViewHolder(View root) {
        super(root);
        this.root = root;
        titleView = root.findViewById(R.id.title_text);
        detailView = root.findViewById(R.id.detail_text);
        checkIcon = root.findViewById(R.id.check_image);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDetailView() {
        return detailView;
    }

    public ImageView getCheckIcon() {
        return checkIcon;
    }

    public View getRoot() {
        return root;
    }
}
