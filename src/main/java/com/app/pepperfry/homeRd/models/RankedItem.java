/*
 * Carries one entry of a home section, with its texts, its place and its images as Gson reads
 * them, or as the five-argument constructor sets them. getItems and getImages return the same
 * list, so a change made through one is seen through the other. Equality and hash cover all five
 * fields, so a section's content hash changes whenever any image list differs under
 * HomeItemImage.equals.
 */
package com.app.pepperfry.homeRd.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One entry of a home section: a title pair, its place (order, rank) and the images it shows.
 * The adapters read the images both as items and as images; both name the same list.
 */
public final class RankedItem {

    @SerializedName("title")
    private String title;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("order")
    private Integer order;

    @SerializedName("rank")
    private Integer rank;

    @SerializedName("items")
    private ArrayList<HomeItemImage> items;

    public RankedItem(String title, String subTitle, Integer order, Integer rank, ArrayList<HomeItemImage> items) {
        this.title = title;
        this.subTitle = subTitle;
        this.order = order;
        this.rank = rank;
        this.items = items;
    }

    /**
     * Every field starts as null, so order, rank and the image list may all be null unless the
     * JSON or a caller fills them.
     */
    public RankedItem() {
        this(null, null, null, null, null);
    }

    public final String getTitle() { return title; }

    public final String getSubTitle() { return subTitle; }

    public final Integer getOrder() { return order; }

    public final Integer getRank() { return rank; }

    public final ArrayList<HomeItemImage> getItems() { return items; }

    /**
     * This returns the same ArrayList reference as getItems, not a copy.
     */
    public final ArrayList<HomeItemImage> getImages() { return items; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RankedItem)) return false;
        RankedItem that = (RankedItem) other;
        // The images are compared by ArrayList.equals, so the result depends on
        // HomeItemImage.equals for each pair of elements at the same index.
        return Objects.equals(title, that.title) && Objects.equals(subTitle, that.subTitle)
                && Objects.equals(order, that.order) && Objects.equals(rank, that.rank)
                && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, subTitle, order, rank, items);
    }

    @Override
    public String toString() {
        return "RankedItem(title=" + title + ", subTitle=" + subTitle + ", order=" + order + ", rank=" + rank + ", items=" + items + ')';
    }
}
