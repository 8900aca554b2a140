/*
 * Holds one key/value text row of a VIP page overview; with private fields and no setters or
 * constructor with arguments, Gson fills it by reflection from the key and value JSON keys. Unlike
 * the gallery entry, it is not Parcelable.
 */
package com.app.pepperfry.omnichannel.vip.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class OCVipOverviewModel {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OCVipOverviewModel(key=");
        sb.append(this.key);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OCVipOverviewModel)) {
            return false;
        }
        OCVipOverviewModel oCVipOverviewModel = (OCVipOverviewModel) obj;
        // Two rows are equal only when key and value both pass, and key is checked first.
        if (!b.f(this.key, oCVipOverviewModel.key)) {
            return false;
        }
        if (!b.f(this.value, oCVipOverviewModel.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int i = 0;
        // A null key counts as 0; for example, key null and value "b" (hash 98) give 0 * 31 + 98 =
        // 98.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
