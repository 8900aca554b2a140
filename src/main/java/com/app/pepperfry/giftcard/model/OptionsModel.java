/*
 * One selectable option: a key, a value and a max_limit from JSON, plus a public selectedQty that
 * code outside this class sets. All four fields feed equals and hashCode, so the same option with
 * a different chosen quantity compares unequal. Getters exist for the three JSON fields only.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class OptionsModel {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    /**
     * A primitive int, so it is 0 when max_limit is missing from the JSON.
     */
    @SerializedName("max_limit")
    private int maxLimit;

    /**
     * Public and mutable, and included in equals and hashCode. Change it only while the object is
     * not a key in a hash-based set or map, or lookups will miss it.
     */
    @ParseField
    public int selectedQty;

    @Override
    public String toString() {
        return "OptionsModel(key=" + ((Object) this.key) + ", value=" + ((Object) this.value) + ", maxLimit=" + this.maxLimit + ", selectedQty=" + this.selectedQty + ')';
    }

    public final String getKey() {
        return this.key;
    }

    public final int getMaxLimit() {
        return this.maxLimit;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionsModel)) {
            return false;
        }
        OptionsModel optionsModel = (OptionsModel) obj;
        if (!b.f(this.key, optionsModel.key)) {
            return false;
        }
        if (!b.f(this.value, optionsModel.value)) {
            return false;
        }
        // The two ints are compared with == only after both strings have passed b.f.
        if (this.maxLimit == optionsModel.maxLimit) {
            return this.selectedQty == optionsModel.selectedQty;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // If key and value are null, maxLimit is 5 and selectedQty is 2, the hash is ((0 * 31) +
        // 5) * 31 + 2 = 157.
        return ((((hashCode + i) * 31) + this.maxLimit) * 31) + this.selectedQty;
    }
}
