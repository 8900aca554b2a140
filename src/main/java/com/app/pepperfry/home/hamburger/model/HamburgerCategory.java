/*
 * Gson fills the label, sub_heading and icon_url keys. getName returns the same label as getLabel.
 * It implements the listeners package's HamburgerItem marker, not the model class of that name, so
 * drawer listeners can receive it.
 */
package com.app.pepperfry.home.hamburger.model;

import com.app.pepperfry.home.hamburger.listeners.HamburgerItem;
import com.google.gson.annotations.SerializedName;

/**
 * Top drawer row that opens the category screen.
 */
public final class HamburgerCategory implements HamburgerItem {
    @SerializedName("label")
    private String label;

    @SerializedName("sub_heading")
    private String subHeading;

    @SerializedName("icon_url")
    private String iconUrl;

    public final String getLabel() { return label; }

    public final String getName() { return label; }

    public final String getSubHeading() { return subHeading; }

    public final String getIconUrl() { return iconUrl; }
}
