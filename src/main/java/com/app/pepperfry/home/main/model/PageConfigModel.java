/*
 * Page settings that Gson reads from JSON: a list of integer intervals, a text API version number
 * and two page flags. They are exposed through read-only getters, and getVersion returns the same
 * value as getTextApiVersion.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PageConfigModel {
    /**
     * Stays null when the JSON has no timeInterval key, so callers of getTimeInterval can receive
     * null rather than an empty list.
     */
    @SerializedName("timeInterval")
    private List<Integer> timeInterval;

    @SerializedName("textApiVersion")
    private int textApiVersion;

    @SerializedName("orderSummaryPage")
    private boolean orderSummaryPage;

    @SerializedName("otherPage")
    private boolean otherPage;

    /** The rating texts' version (the text api version). */
    public final int getVersion() {
        return getTextApiVersion();
    }

    public final int getTextApiVersion() {
        return this.textApiVersion;
    }

    public final List<Integer> getTimeInterval() {
        return this.timeInterval;
    }

    public final boolean isOrderSummaryPage() {
        return this.orderSummaryPage;
    }

    public final boolean isOtherPage() {
        return this.otherPage;
    }

}
