/*
 * Holds a label and url pair used as a timeline milestone's detail, filled from JSON by Gson. It
 * is parcelled as two strings that are written and read in the same order. equals and hashCode
 * both use the two fields.
 */
package com.app.pepperfry.trackyourorder.item.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TyoItemStatusModel implements Parcelable {
    @SerializedName("label")
    private String label;
    @SerializedName("url")
    private String url;

    /**
     * Both fields start null.
     */
    public TyoItemStatusModel() {
        this(null, null);
    }

    @Override
    public String toString() {
        return new StringBuilder("TyoItemStatusModel(label=").append(label)
                .append(", url=").append(url).append(')').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TyoItemStatusModel)) {
            return false;
        }
        TyoItemStatusModel other = (TyoItemStatusModel) o;
        if (!b.f(label, other.label)) {
            return false;
        }
        if (!b.f(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String label = this.label;
        // Null fields count as 0. For example, with label null and url set, the result is 0 * 31
        // plus url.hashCode().
        int result = (label == null ? 0 : label.hashCode()) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // This order, label then url, must match the reads in createFromParcel.
        out.writeString(label);
        out.writeString(url);
    }

    public static final Parcelable.Creator<TyoItemStatusModel> CREATOR = new Creator<TyoItemStatusModel>() {
        @Override
        public TyoItemStatusModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // The arguments are read left to right, so the first string goes to label and the
            // second to url.
            return new TyoItemStatusModel(parcel.readString(), parcel.readString());
        }

        @Override
        public TyoItemStatusModel[] newArray(int size) {
            return new TyoItemStatusModel[size];
        }
    };

    public TyoItemStatusModel(String label, String url) {
        this.label = label;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
