/*
 * Finds a header row's title and icon views by id once, so the adapter can apply a HeaderItem's
 * text and image. The stored itemView is the same view the superclass already holds.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private View itemView;
    private ImageView iconView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.header_title);
        iconView = itemView.findViewById(R.id.header_image);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getIconView() {
        return iconView;
    }
}
