package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app-rating prompt settings of the dynamic config: whether rating is on, whether the popup may
 * show, and the minutes to wait before each successive prompt.
 */
public final class RatingConfig {
    @SerializedName("is_rating_enabled")
    private boolean ratingEnabled;
    @SerializedName("is_popup_enabled")
    private boolean popupEnabled;
    @SerializedName("intervals")
    private List<Integer> intervals;

    public final boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public final boolean isPopupEnabled() {
        return popupEnabled;
    }

    public final List<Integer> getIntervals() {
        return intervals;
    }

    public final List<Integer> getRatingIntervals() {
        return intervals;
    }
}
