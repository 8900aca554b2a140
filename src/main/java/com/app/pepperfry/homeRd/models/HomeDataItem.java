/*
 * Wraps the one section that Gson reads from the key widget. Equality, hash and text all come from
 * that section alone, so two entries are equal exactly when their sections are equal.
 */
package com.app.pepperfry.homeRd.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One entry of the section-screen response: it wraps the section (widget) to show.
 */
public final class HomeDataItem {

    @SerializedName("widget")
    private HomeSectionItem widget;

    public HomeDataItem(HomeSectionItem widget) {
        this.widget = widget;
    }

    public final HomeSectionItem getWidget() { return widget; }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof HomeDataItem && Objects.equals(widget, ((HomeDataItem) other).widget));
    }

    @Override
    public int hashCode() { return widget != null ? widget.hashCode() : 0; }

    @Override
    public String toString() { return "HomeDataItem(widget=" + widget + ')'; }
}
