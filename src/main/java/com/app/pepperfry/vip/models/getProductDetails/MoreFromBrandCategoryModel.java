/*
 * Holds a category label and URL, filled from JSON or built directly, and can travel between
 * Android components as a Parcelable. writeToParcel writes label and then url, and
 * MoreFromBrandCategoryModelCreator reads them back in that same order, so the two must change
 * together. equals and hashCode use both strings.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * more from brand data
 *
 * @property label label of the category
 * @property url url of the category
 */
public final class MoreFromBrandCategoryModel implements Parcelable {
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to turn a Parcel back into an instance.
     */
    public static final Parcelable.Creator<MoreFromBrandCategoryModel> CREATOR = new MoreFromBrandCategoryModelCreator();

    /**
     * These fields are non-final and left null by the no-argument constructor; only the
     * two-argument constructor or deserialization sets them.
     */
    @SerializedName("label")
    private String label;

    @SerializedName("url")
    private String url;

    /**
     * Creates an empty instance.
     */
    public MoreFromBrandCategoryModel() {

    }

    public String getLabel() {
        return this.label;
    }

    public String getUrl() {
        return this.url;
    }

    @Override public String toString() {
        return "MoreFromBrandCategoryModel(label=" + label + ", url=" + url + ')';
    }

    public MoreFromBrandCategoryModel(String label, String url) {
        this.label = label;
        this.url = url;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MoreFromBrandCategoryModel)) return false;

        MoreFromBrandCategoryModel moreFromBrandCategoryModel = (MoreFromBrandCategoryModel) obj;

        if (!b.f(label, moreFromBrandCategoryModel.label)) return false;
        return b.f(url, moreFromBrandCategoryModel.url);
    }

    @Override public int hashCode() {
        // The hash is the label hash times 31 plus the url hash, with nulls as 0, so an empty
        // instance hashes to 0.
        int result = label == null ? 0 : label.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }

    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        String label = this.label;
        // Label goes first and url second; createFromParcel depends on this order.
        out.writeString(label);
        String url = this.url;
        out.writeString(url);
    }

    public static final class MoreFromBrandCategoryModelCreator implements Creator<MoreFromBrandCategoryModel> {
        public MoreFromBrandCategoryModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString yields the label and
            // the second the url, matching the write order.
            return new MoreFromBrandCategoryModel(parcel.readString(), parcel.readString());
        }

        public MoreFromBrandCategoryModel[] newArray(int size) {
            return new MoreFromBrandCategoryModel[size];
        }
    }
}
