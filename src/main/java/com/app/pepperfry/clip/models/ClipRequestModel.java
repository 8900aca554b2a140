/*
 * Request body carrying applied filters and keys to skip. skipKeys is fixed at construction, while
 * filters starts null and is set afterwards through setFilters, so the order is construct, then
 * set filters, then send.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ClipRequestModel {
    @SerializedName("filters")
    private List<AppliedFilterModel> filters;
    @SerializedName("skip_keys")
    private List<String> skipKeys;

    // Bit 2 of the mask selects the default empty list for skipKeys
    public ClipRequestModel(List skipKeys, int mask) {
        // When the mask contains the value 2 the passed list is ignored; the no-argument
        // constructor passes 3, and 3 AND 2 is 2, so skipKeys becomes Kotlin's empty list.
        if ((mask & 2) != 0) {
            skipKeys = kotlin.collections.CollectionsKt.emptyList();
        }
        ch.qos.logback.core.pattern.util.b.m(skipKeys, "skipKeys");
        this.filters = null;
        this.skipKeys = skipKeys;
    }

    public final void setFilters(@org.jetbrains.annotations.Nullable List<AppliedFilterModel> list) {
        this.filters = list;
    }

    @Override
    public String toString() {
        return "ClipRequestModel(filters=" + this.filters + ", skipKeys=" + this.skipKeys + ')';
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ClipRequestModel) {
                ClipRequestModel clipRequestModel = (ClipRequestModel) obj;
                if (!ch.qos.logback.core.pattern.util.b.f(this.filters, clipRequestModel.filters) || !ch.qos.logback.core.pattern.util.b.f(this.skipKeys, clipRequestModel.skipKeys)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List list = this.filters;
        // skipKeys is used without a null check, so a constructor call with mask lacking 2 and a
        // null list would make this throw; a null filters adds 0.
        return this.skipKeys.hashCode() + ((list == null ? 0 : list.hashCode()) * 31);
    }

    public ClipRequestModel() {
        // Passes a null list with mask 3 so the empty-list default replaces it.
        this((List)null, 3);
    }
}
