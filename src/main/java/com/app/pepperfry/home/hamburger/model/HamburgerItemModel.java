package com.app.pepperfry.home.hamburger.model;

import com.app.pepperfry.home.hamburger.listeners.HamburgerItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Drawer section or link: opens primaryUrl, else fallbackUrl; a section lists its children.
 */
public final class HamburgerItemModel implements HamburgerItem, com.app.pepperfry.common.view.expandable.Model.ParentListItem {
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("primary_url")
    private String primaryUrl;

    @SerializedName("fallback_url")
    private String fallbackUrl;

    @SerializedName("children")
    private ArrayList<HamburgerItemModel> children;

    /** Row position in the drawer list, set when the list is built. */
    public transient int position;

    public final Integer getId() { return id; }

    public final String getTitle() { return title; }

    public final String getPrimaryUrl() { return primaryUrl; }

    public final String getFallbackUrl() { return fallbackUrl; }

    public final ArrayList<HamburgerItemModel> getChildren() { return children; }

    /** The grid row wraps the grid entries as its sub-items. */
    public final void setSubItems(ArrayList<HamburgerItemModel> subItems) { this.children = subItems; }

    public final boolean hasSubItems() { return children != null && !children.isEmpty(); }

    /** The sub-items shown under this entry in the drawer's expandable lists; closed at first. */
    @Override public java.util.List<?> getChildItemList() { return children; }

    @Override public boolean isInitiallyExpanded() { return false; }
}
