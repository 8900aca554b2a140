/*
 * Holds one gallery entry of a VIP page as a pair of strings, either filled from JSON by Gson
 * through the @SerializedName keys or built with the two-argument constructor. It is Parcelable,
 * so entries can travel in a Bundle or Intent: writeToParcel writes type then value, and Creator
 * reads them back in that same order. Equality and hashing both use the two fields.
 */
package com.app.pepperfry.omnichannel.vip.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class OCVipGalleryModel implements Parcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public static and
     * keep the name CREATOR.
     */
    public static final Parcelable.Creator<OCVipGalleryModel> CREATOR = new Creator();

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public OCVipGalleryModel(String str, String str2) {
        this.type = str;
        this.value = str2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OCVipGalleryModel(type=");
        sb.append(this.type);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }

    /**
     * Leaves both fields null; Gson can build an entry with this constructor and then set the
     * fields from the type and value keys.
     */
    public OCVipGalleryModel() {
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OCVipGalleryModel)) {
            return false;
        }
        OCVipGalleryModel oCVipGalleryModel = (OCVipGalleryModel) obj;
        if (!b.f(this.type, oCVipGalleryModel.type)) {
            return false;
        }
        if (!b.f(this.value, oCVipGalleryModel.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.type;
        int i = 0;
        // A null field adds 0; for example, type "a" (hash 97) and value "b" (hash 98) give 97 *
        // 31 + 98 = 3105.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        b.m(parcel, "out");
        parcel.writeString(this.type);
        parcel.writeString(this.value);
    }

    public static final class Creator implements android.os.Parcelable.Creator<OCVipGalleryModel> {
        @Override
        public final OCVipGalleryModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the first string read becomes type and
            // the second becomes value, matching the write order above; changing either side alone
            // would swap the two fields.
            return new OCVipGalleryModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final OCVipGalleryModel[] newArray(int i) {
            return new OCVipGalleryModel[i];
        }
    }
}
