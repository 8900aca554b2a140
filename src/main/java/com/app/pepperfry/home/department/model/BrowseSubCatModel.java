package com.app.pepperfry.home.department.model;

import com.app.pepperfry.common.view.expandable.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A sub-category of a department; one with children is a group row of the expandable list.
 */
public final class BrowseSubCatModel implements Model.ExpandableChild, Model.ParentListItem {
    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("disabled")
    private boolean disabled;

    @SerializedName("children")
    private ArrayList<BrowseSubCatModel> children;

    /** Row position in the flattened list, set when the list is built. */
    public transient int position;

    public BrowseSubCatModel(String name, String url, ArrayList<BrowseSubCatModel> children) {
        this.name = name;
        this.url = url;
        this.children = children;
    }

    public final boolean isDisabled() { return disabled; }

    public final ArrayList<BrowseSubCatModel> getChildren() { return children; }

    public final boolean getHasChildren() { return children != null && !children.isEmpty(); }

    /** The children the expandable list shows under this group while it is expanded. */
    @Override public java.util.List<?> getChildItemList() { return children; }

    @Override public boolean isInitiallyExpanded() { return false; }
}
