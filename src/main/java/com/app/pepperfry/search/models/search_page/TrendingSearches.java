/*
 * Pairs a heading with the list of SearchKeyword entries Gson reads from "heading" and
 * "search_keywords"; hashing and toString pass through each keyword in list order, so reordering
 * the list changes the hash.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TrendingSearches {
    @SerializedName(value = "heading")
    private String heading;
    @SerializedName(value = "search_keywords")
    private List<SearchKeyword> searchKeywords;


    public final String getHeading() {
        return heading;
    }

    public final List<SearchKeyword> getSearchKeywords() {
        return searchKeywords;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendingSearches)) {
            return false;
        }
        TrendingSearches trendingSearches = (TrendingSearches) obj;
        if (!b.f(this.heading, trendingSearches.heading)) {
            return false;
        }
        if (!b.f(this.searchKeywords, trendingSearches.searchKeywords)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The heading is weighted by 31 and added to the list hash; heading "a" (97) with an empty
        // list (1) gives 3008, and a null heading or list throws.
        return this.searchKeywords.hashCode() + (this.heading.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("TrendingSearches(heading=");
        sb2.append(this.heading);
        sb2.append(", search_keywords=");
        return sb2.append(this.searchKeywords).append(')').toString();
    }
}
