/*
 * Holds one search suggestion read by Gson from the JSON keys "value", "category_id", "label" and
 * "options", plus a SpannableString a caller may attach for display. equals, hashCode and toString
 * all cover the same five fields, the span included.
 */
package com.app.pepperfry.search.models;

import android.text.SpannableString;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class MatchModel {
    /**
     * There are no setters and each field starts as null, so a key missing from the JSON leaves
     * its field null.
     */
    @SerializedName(value = "value")
    private final String value = null;
    @SerializedName(value = "category_id")
    private final String categoryId = null;
    @SerializedName(value = "label")
    private final String label = null;
    @SerializedName(value = "options")
    private final String options = null;
    /**
     * Public and mutable yet part of hashCode, so setting it after the model sits in a hash-based
     * set or map changes its hash and can hide it from lookup.
     */
    public SpannableString spanString = null;

    public final String toString() {
        return "MatchModel(value=" + this.value + ", categoryId=" + this.categoryId + ", label=" + this.label + ", options=" + this.options + ", spanString=" + this.spanString + ")";
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getOptions() {
        return this.options;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchModel)) {
            return false;
        }
        MatchModel matchModel = (MatchModel) obj;
        if (!b.f(this.value, matchModel.value)) {
            return false;
        }
        if (!b.f(this.categoryId, matchModel.categoryId)) {
            return false;
        }
        if (!b.f(this.label, matchModel.label)) {
            return false;
        }
        if (!b.f(this.options, matchModel.options)) {
            return false;
        }
        if (!b.f(this.spanString, matchModel.spanString)) {
            return false;
        }
        return true;
    }

    /**
     * Null fields count as 0, with a multiply by 31 between fields; all nulls give 0, and value
     * "a" (hash 97) alone gives 97 × 31^4 = 89,581,537.
     */
    public final int hashCode() {
        String str = this.value;
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        String str2 = this.label;
        int hashCode2 = (((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.options == null ? 0 : this.options.hashCode())) * 31;
        SpannableString spannableString = this.spanString;
        return hashCode2 + (spannableString != null ? spannableString.hashCode() : 0);
    }
}
