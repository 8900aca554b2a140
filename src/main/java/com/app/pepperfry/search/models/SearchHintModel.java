/*
 * Wraps the list of MatchModel suggestions that Gson reads from the "matches" key; hashing and
 * toString delegate to the list and so to each MatchModel in list order.
 */
package com.app.pepperfry.search.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SearchHintModel {
    @SerializedName(value = "matches")
    private final List<MatchModel> matches = null;

    public final String toString() {
        return "SearchHintModel(matches=" + this.matches + ")";
    }


    public final List<MatchModel> getMatches() {
        return this.matches;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHintModel)) {
            return false;
        }
        SearchHintModel searchHintModel = (SearchHintModel) obj;
        if (!b.f(this.matches, searchHintModel.matches)) {
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0, while an empty list gives 1 under the List hash rule, so the two
     * cases hash differently.
     */
    public final int hashCode() {
        List<MatchModel> list = this.matches;
        return list == null ? 0 : list.hashCode();
    }
}
