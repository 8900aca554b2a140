/*
 * Value object for one search click: the keyword typed, the search type, the term picked and its
 * position, each under its own JSON key. It passes null up as impression_source. toString, equals
 * and hashCode all walk the same four fields in the same order, so equal instances also hash alike
 * and print alike.
 */
package com.app.pepperfry.lms.models.impressionsource;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.google.gson.annotations.SerializedName;

public final class SearchClickedAnalyticsSource extends BaseImpressionSource {

    @SerializedName("entered_keyword")
    private final String enteredKeyword;

    @SerializedName("search_type")
    private final String searchType;

    @SerializedName("search_term")
    private final String searchTerm;

    @SerializedName("search_pos")
    private final Integer searchPosition;

    /**
     * Any argument may be null; none is checked before it is stored.
     */
    public SearchClickedAnalyticsSource(String enteredKeyword, String searchType, String searchTerm, Integer searchPosition) {
        super(null);
        this.enteredKeyword = enteredKeyword;
        this.searchType = searchType;
        this.searchTerm = searchTerm;
        this.searchPosition = searchPosition;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, e.g. SearchClickedAnalyticsSource(enteredKeyword=so,
        // searchType=null, searchTerm=sofa, searchPosition=3).
        return new StringBuilder("SearchClickedAnalyticsSource(enteredKeyword=").append((Object) enteredKeyword)
                .append(", searchType=").append((Object) searchType).append(", searchTerm=").append((Object) searchTerm)
                .append(", searchPosition=").append(searchPosition).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false at this check.
        if (!(other instanceof SearchClickedAnalyticsSource)) {
            return false;
        }
        SearchClickedAnalyticsSource o = (SearchClickedAnalyticsSource) other;
        // Fields go to b.f in declaration order, paired with the other object's field, and the
        // first false result returns false at once.
        if (!b.f(this.enteredKeyword, o.enteredKeyword)) {
            return false;
        }
        if (!b.f(this.searchType, o.searchType)) {
            return false;
        }
        if (!b.f(this.searchTerm, o.searchTerm)) {
            return false;
        }
        if (!b.f(this.searchPosition, o.searchPosition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.enteredKeyword;
        int i2 = 0;
        // Each running hash is multiplied by 31 before the next field is added, and null counts as
        // 0. For example, with keyword and type null, term "a" (97) and position 2: (0 + 97) * 31
        // = 3007, then 3007 + 2 = 3009.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.searchType;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.searchTerm;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.searchPosition;
        if (num != null) {
            i2 = num.hashCode();
        }
        return hashCode3 + i2;
    }

}
