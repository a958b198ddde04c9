package com.google.android.ads.mediationtestsuite.items;

import com.google.android.ads.mediationtestsuite.R;

/**
 * Represents a status for a component of the test suite.
 * These are typically values for AdSource item components.
 */
public enum ItemStatus {
    /**
     * The component is not present.
     */
    ERROR(0,  R.drawable.quantum_ic_error_white_24, R.color.error, R.color.error_bg,
            R.string.missing),

    WARNING( 1, R.drawable.quantum_ic_warning_white_24, R.color.warning, R.color.warning_bg,
            R.string.missing),

    /**
     * The component is present
     */
    OK(2, R.drawable.quantum_ic_check_circle_white_24, R.color.ok, R.color.ok_bg,
            R.string.found),

    /**
     * The lone semicolon ends the constant list.
     */
    ;

    private final int iconRes;
    private final int backgroundRes;
    private final int colorRes;
    /**
     * Stored but not read by any method here.
     */
    private final int level;
    private final int labelRes;

    /**
     * The argument order is level, icon, colour, background, label; colour comes before
     * background, which differs from the field order.
     */
    ItemStatus(
            int level,
            int iconRes,
            int colorRes,
            int backgroundRes,
            int labelRes) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.backgroundRes = backgroundRes;
        this.level = level;
        this.labelRes = labelRes;
    }

    /**
     * Resource id for a status icon
     * @return Resource Integer
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Resource id for the background color for the status
     * @return Resource Integer
     */
    public int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * Resource id for foreground color.
     * @return Resource Integer
     */
    public int getColorRes() {
        return colorRes;
    }

    /**
     * Resource id for label text.
     * @return Resource Integer
     */
    public int getLabelRes() {
        return labelRes;
    }
}
