/*
 * Top of the search page payload: Gson fills the "most_searched" and "trending_searches" sections,
 * and hashing and toString call into MostSearched and TrendingSearches, which in turn walk their
 * own lists.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class SearchData {
    @SerializedName(value = "most_searched")
    private MostSearched mostSearched;
    @SerializedName(value = "trending_searches")
    private TrendingSearches trendingSearches;


    public final MostSearched getMostSearched() {
        return mostSearched;
    }

    public final TrendingSearches getTrendingSearches() {
        return trendingSearches;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchData)) {
            return false;
        }
        SearchData searchData = (SearchData) obj;
        if (!b.f(this.mostSearched, searchData.mostSearched)) {
            return false;
        }
        if (!b.f(this.trendingSearches, searchData.trendingSearches)) {
            return false;
        }
        return true;
    }

    /**
     * Both sections are dereferenced and their own hashCode methods dereference their fields, so a
     * null section, heading or list anywhere under this object makes hashing throw.
     */
    public final int hashCode() {
        return this.trendingSearches.hashCode() + (this.mostSearched.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SearchData(mostSearched=");
        sb2.append(this.mostSearched);
        sb2.append(", trendingSearches=");
        sb2.append(this.trendingSearches);
        sb2.append(')');
        return sb2.toString();
    }
}
