/*
 * Screen-visit payload that passes "search" to ScreenVisitSource and carries the search_term.
 * equals and hashCode use searchTerm alone, so two visits for the same term are equal whatever
 * else differs outside this class.
 */
package com.app.pepperfry.lms.models.screenvisit;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.screenvisit.base.ScreenVisitSource;
import com.google.gson.annotations.SerializedName;

public final class SearchScreenVisitAnalyticsSource extends ScreenVisitSource {
    @SerializedName("search_term")
    private final String searchTerm;

    public SearchScreenVisitAnalyticsSource(String searchTerm) {
        super("search");
        this.searchTerm = searchTerm;
    }

    @Override
    public String toString() {
        return new StringBuilder("SearchSVAnalyticsSource(searchTerm=").append(searchTerm).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or differently typed argument fails this test, so equals returns false.
        if (!(other instanceof SearchScreenVisitAnalyticsSource)) {
            return false;
        }
        SearchScreenVisitAnalyticsSource o =
                (SearchScreenVisitAnalyticsSource) other;
        if (!b.f(this.searchTerm, o.searchTerm)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.searchTerm;
        // Null hashes to 0, else the String hash; e.g. "ab" gives 97 * 31 + 98 = 3105.
        return str == null ? 0 : str.hashCode();
    }
}
