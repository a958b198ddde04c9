/*
 * Caches the views of a checkable row, found by id once at construction: title, detail, checkbox,
 * and a container for captions. Callers read them through getters when binding data; the root is
 * the same view passed to the superclass.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.flexbox.FlexboxLayout;

public class CheckableViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final TextView detailView;
    private final CheckBox checkBox;
    private final View root;
    /**
     * A Flexbox layout wraps its children onto new lines, so a varying number of caption views can
     * be added here without overflowing the row.
     */
    private final FlexboxLayout captionsContainer;

    public CheckableViewHolder(View root) {
        super(root);
        this.root = root;
        titleView = root.findViewById(R.id.title_text);
        detailView = root.findViewById(R.id.detail_text);
        checkBox = root.findViewById(R.id.checkbox);
        captionsContainer = root.findViewById(R.id.captions_container);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getDetailView() {
        return detailView;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public FlexboxLayout getCaptionsContainer() {
        return captionsContainer;
    }

    public View getRoot() {
        return root;
    }
}
