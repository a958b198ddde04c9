/*
 * Inflates a small caption layout into this frame and paints it from one AdConfiguration. The
 * configuration's status supplies the icon and colours, and its component's name supplies the
 * label. Construction stores the info, inflates the layout and finds the child views, then binds.
 */
package com.google.android.ads.mediationtestsuite.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.model.AdConfiguration;

/**
 * A basic view to display info statuses in lists.
 */
public class InfoCaptionView extends FrameLayout {

    private ImageView icon;
    private TextView label;
    private AdConfiguration info;
    private View container;

    /**
     * info must be assigned before init, because init binds when info is non-null. The constructor
     * then calls bindInfo regardless, so info must not be null, and the views are painted twice.
     */
    public InfoCaptionView(Context context, AdConfiguration info) {
        super(context);
        this.info = info;
        init(context);
        bindInfo();
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_info_caption, this);

        icon = findViewById(R.id.caption_image);
        label = findViewById(R.id.caption_label);
        container = findViewById(R.id.container);

        if (info != null) {
            bindInfo();
        }
    }

    /**
     * Reads every resource from the status, so caption colours and icons stay in step with the
     * ItemStatus enum.
     */
    private void bindInfo() {
        // tint status label in background
        ItemStatus status = info.getStatus();
        int bgRes = status.getBackgroundRes();
        int tintRes = status.getColorRes();
        // The status background colour tints the container and its foreground colour tints the
        // icon. getColor here is the resource-id form with no theme argument.
        int tint = getResources().getColor(bgRes);
        ColorStateList tintList = ColorStateList.valueOf(tint);

        ViewCompat.setBackgroundTintList(container, tintList);

        int color = getResources().getColor(tintRes);
        ColorStateList colorList = ColorStateList.valueOf(color);
        ImageViewCompat.setImageTintList(icon, colorList);

        icon.setImageResource(status.getIconRes());
        label.setText(info.getComponent().getName());
    }
}
