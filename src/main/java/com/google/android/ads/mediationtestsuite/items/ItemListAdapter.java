/*
 * Turns each DisplayItem into a row. getItemViewType reports the item's type value,
 * onCreateViewHolder maps that value back to a holder and layout, and onBindViewHolder casts
 * holder and item by the same type. Rows are recycled, so each bind step resets every view it may
 * have changed before: icon visibility, caption views, the checkbox listener and the click
 * listener. Detail rows keep their expanded state on the item, and tapping a clickable one opens
 * its detail screen through Navigator.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.loading.navigation.AdSourceIntent;
import com.google.android.ads.mediationtestsuite.loading.navigation.DetailIntent;
import com.google.android.ads.mediationtestsuite.loading.navigation.Navigator;
import com.google.android.ads.mediationtestsuite.model.AdConfiguration;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Shows a list of DisplayItems in a RecyclerView, with one row holder per item type.
 */
public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DisplayItem> items;

    public ItemListAdapter(List<DisplayItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value goes back through ItemType.fromValue in onCreateViewHolder, so both methods
        // see the same type for a given position.
        return items.get(position).getType().getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (DisplayItem.ItemType.fromValue(viewType)) {
            case HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_header, parent, false));
            case INFO_LABEL:
                return new CheckViewHolder(
                        inflater.inflate(R.layout.item_info_label, parent, false));
            case DETAIL_ITEM:
                return new CheckableViewHolder(
                        inflater.inflate(R.layout.item_detail, parent, false));
            // Every type other than the three above gets the ad load row; onBindViewHolder treats
            // such items as AdLoadItem, so an item of another class would fail the cast there.
            default:
                return new AdUnitViewHolder(inflater.inflate(R.layout.item_ad_load, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DisplayItem item = items.get(position);
        switch (item.getType()) {
            case HEADER:
                bindHeader((HeaderViewHolder) holder, (HeaderItem) item);
                break;
            case INFO_LABEL:
                bindInfoLabel((CheckViewHolder) holder, (InfoLabelItem) item);
                break;
            case DETAIL_ITEM:
                bindDetailItem((CheckableViewHolder) holder, (DetailItem) item);
                break;
            default:
                ((AdUnitViewHolder) holder).bind(((AdLoadItem) item).getAdSource());
                break;
        }
    }

    private static void bindHeader(HeaderViewHolder holder, HeaderItem item) {
        holder.getTitleView().setText(item.getTitleRes());
        // An icon resource of -1 means the header has no icon. Visibility is set on both branches
        // because a recycled holder may still carry the other state.
        if (item.getIconRes() == -1) {
            holder.getIconView().setVisibility(View.GONE);
        } else {
            holder.getIconView().setVisibility(View.VISIBLE);
            holder.getIconView().setImageResource(item.getIconRes());
        }
    }

    private static void bindInfoLabel(CheckViewHolder holder, InfoLabelItem item) {
        holder.getTitleView().setText(item.getTitle());
        holder.getDetailView().setText(item.getValue());
        ImageView icon = holder.getCheckIcon();
        ItemStatus status = item.getStatus();
        // A null status hides the icon; otherwise the icon is tinted with the color resource of
        // its status.
        if (status == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(status.getIconRes());
            int color = icon.getResources().getColor(status.getColorRes());
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
        }
    }

    private static void bindDetailItem(CheckableViewHolder holder, final DetailItem item) {
        Context context = holder.getRoot().getContext();
        holder.getTitleView().setText(item.getTitle(context));
        holder.getDetailView().setText(item.getSubtitle(context));

        final FlexboxLayout captions = holder.getCaptionsContainer();
        // Old captions are removed because a recycled holder still holds those of the item it
        // showed before.
        captions.removeAllViews();
        for (AdConfiguration info : item.getInfoItems()) {
            captions.addView(new InfoCaptionView(context, info));
        }
        // The expanded flag lives on the item, so a row scrolled away and back keeps its open or
        // closed state.
        captions.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);

        CheckBox checkBox = holder.getCheckBox();
        // Cleared first, so that showing the item's state does not count as a change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isExpanded());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                item.setExpanded(checked);
                captions.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });

        // A non-clickable item sets a null listener, which removes any listener a recycled holder
        // still carries.
        holder.getRoot().setOnClickListener(!item.isClickable() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any clickable item that is not an AdSource is taken for an ad unit, since
                // DetailIntent casts it to AdUnit for the AD_UNIT kind.
                DetailIntent intent = item instanceof AdSource
                        ? new AdSourceIntent((AdSource) item)
                        : new DetailIntent(item, DetailIntent.Kind.AD_UNIT);
                Navigator.open(intent, view.getContext());
            }
        });
    }
}
