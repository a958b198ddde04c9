package com.google.android.ads.mediationtestsuite.model;

import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.items.ItemStatus;
import com.google.android.gms.ads.AdRequest;

/**
 * The result of the last ad load of an ad source.
 */
public enum AdStatus {
    /**
     * Not tested and no fill are warnings, not errors.
     */
    UNTESTED(R.string.not_tested, ItemStatus.WARNING),
    SUCCESS(R.string.ad_loaded, ItemStatus.OK),
    INTERNAL_ERROR(R.string.internal_error, ItemStatus.ERROR),
    INVALID_REQUEST(R.string.invalid_request, ItemStatus.ERROR),
    NETWORK_ERROR(R.string.network_error, ItemStatus.ERROR),
    NO_FILL(R.string.no_fill, ItemStatus.WARNING);

    private final int title;
    private final ItemStatus itemStatus;

    AdStatus(int title, ItemStatus itemStatus) {
        this.title = title;
        this.itemStatus = itemStatus;
    }

    /**
     * String resource id of the status title.
     */
    public int getTitle() {
        return title;
    }

    public ItemStatus getItemStatus() {
        return itemStatus;
    }

    /**
     * Convert an ad request error code to a status; unknown codes count as internal errors.
     */
    public static AdStatus fromErrorCode(int errorCode) {
        // Any code not listed here, including the SDK's internal error code, gives INTERNAL_ERROR.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return INVALID_REQUEST;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return NETWORK_ERROR;
            case AdRequest.ERROR_CODE_NO_FILL:
                return NO_FILL;
            default:
                return INTERNAL_ERROR;
        }
    }
}
