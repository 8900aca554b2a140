/*
 * Gson-parsed catalogue category that the expandable adapters show as a group, with its
 * sub-categories as children. Several getters share one field: getSubCategories, getSubItems,
 * getChildren and getChildItemList all return the same list, and getUrl and getLink the same url.
 * title and name serve as fallbacks for each other.
 */
package com.app.pepperfry.home.hamburger.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A category of the catalogue menu with its sub-categories. expanded is view state only.
 */
public final class HamburgerItem implements com.app.pepperfry.common.view.expandable.Model.ParentListItem {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("name")
    public String name;

    @SerializedName("sub_title")
    private String subtitle;

    @SerializedName("url")
    public String url;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("sub_categories")
    private ArrayList<HamburgerItem> subCategories;

    /**
     * transient keeps Gson from reading or writing this field, so every parsed item starts with
     * false.
     */
    public transient boolean expanded;

    public final String getId() { return id; }

    /**
     * Prefers title and falls back to name, so {"name":"Sofas"} gives "Sofas"; with both keys
     * missing it returns null.
     */
    public final String getTitle() { return title != null ? title : name; }

    /**
     * Mirrors getTitle with name first, so the two getters differ only when both keys are set to
     * different values.
     */
    public final String getName() { return name != null ? name : title; }

    public final String getSubtitle() { return subtitle; }

    public final String getUrl() { return url; }

    public final String getLink() { return url; }

    public final String getImageUrl() { return imageUrl; }

    public final String getIconUrl() { return iconUrl; }

    public final ArrayList<HamburgerItem> getSubCategories() { return subCategories; }

    public final ArrayList<HamburgerItem> getSubItems() { return subCategories; }

    public final ArrayList<HamburgerItem> getChildren() { return subCategories; }

    /** The sub-categories shown under this category in the expandable lists; closed at first. */
    @Override public java.util.List<?> getChildItemList() { return subCategories; }

    /**
     * Every category starts closed, whatever the data says.
     */
    @Override public boolean isInitiallyExpanded() { return false; }

    /**
     * Null and empty lists both mean no children; isExpandable gives the same answer.
     */
    public final boolean hasChildren() { return subCategories != null && !subCategories.isEmpty(); }

    public final boolean isExpandable() { return hasChildren(); }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HamburgerItem)) return false;
        HamburgerItem that = (HamburgerItem) other;
        // Equality covers id, title, name, url and the whole sub-category list, which is compared
        // through each child's equals in turn; subtitle, image and icon urls and expanded are
        // ignored.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title) && Objects.equals(name, that.name)
                && Objects.equals(url, that.url) && Objects.equals(subCategories, that.subCategories);
    }

    /**
     * Hashes the same five fields, so computing the hash also walks the whole sub-category tree.
     */
    @Override
    public int hashCode() { return Objects.hash(id, title, name, url, subCategories); }
}
