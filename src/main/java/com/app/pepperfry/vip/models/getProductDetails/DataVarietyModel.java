/*
 * Describes one selectable product variant: image, link, colour swatch and text from JSON, plus a
 * mutable selected flag. Instances cross Android component boundaries through writeToParcel and
 * DataVarietyModelCreator. Both write or read the four strings, then the flag as an int, in the
 * same order. Because selected is public and takes part in equals and hashCode, flipping it
 * changes how an existing instance compares and hashes.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

/**
 * Data Variety Model
 *
 * @property image image
 * @property url url
 * @property colorSwatch color swatch
 * @property text text
 * @property selected selected
 */
public final class DataVarietyModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DataVarietyModel> CREATOR = new DataVarietyModelCreator();

    @SerializedName("image")
    private final String image;

    @SerializedName("url")
    private final String url;

    @SerializedName("color_swatch")
    private final String colorSwatch;

    @SerializedName("text")
    private final String text;
    /**
     * Unlike the other fields, this is public and non-final, so callers can set or clear the
     * selection on an existing instance. It has no SerializedName key.
     */
    @ParseField
    public boolean selected;

    /**
     * Creates an empty, unselected instance.
     */
    public DataVarietyModel() {
        // Delegates to the full constructor with all strings null and selected set to false.
        this(null, null, null, null, false);
    }

    @Override
    public String toString() {
        return "DataVarietyModel(image=" + image + ", url=" + url + ", colorSwatch=" + colorSwatch + ", text=" + text + ", isSelected=" + selected + ')';
    }

    public DataVarietyModel(String image, String url, String colorSwatch, String text, boolean selected) {
        this.image = image;
        this.url = url;
        this.colorSwatch = colorSwatch;
        this.text = text;
        this.selected = selected;
    }

    public String getColorSwatch() {
        return this.colorSwatch;
    }

    public String getImage() {
        return this.image;
    }

    public String getText() {
        return this.text;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataVarietyModel)) return false;

        DataVarietyModel dataVarietyModel = (DataVarietyModel) obj;

        if (!b.f(image, dataVarietyModel.image)) return false;
        if (!b.f(url, dataVarietyModel.url)) return false;
        if (!b.f(colorSwatch, dataVarietyModel.colorSwatch)) return false;
        if (!b.f(text, dataVarietyModel.text)) return false;
        // The selected flag is checked last, so two variants with identical strings still differ
        // when only one is selected.
        return this.selected == dataVarietyModel.selected;
    }

    @Override
    public int hashCode() {
        int result = image == null ? 0 : image.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (colorSwatch == null ? 0 : colorSwatch.hashCode());
        result = 31 * result + (text == null ? 0 : text.hashCode());
        // A selected variant adds 1 after the strings are folded, so with all strings null the
        // hash is 1 when selected and 0 when not.
        result = 31 * result + (this.selected ? 1 : 0);
        return result;
    }

    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        String image = this.image;
        out.writeString(image);
        String url = this.url;
        out.writeString(url);
        String colorSwatch = this.colorSwatch;
        out.writeString(colorSwatch);
        String text = this.text;
        out.writeString(text);
        boolean selected = this.selected;
        // The boolean is stored after the four strings as an int, 1 for true and 0 for false.
        out.writeInt(selected ? 1 : 0);
    }

    public static final class DataVarietyModelCreator implements Parcelable.Creator<DataVarietyModel> {
        public DataVarietyModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            String image = parcel.readString();
            int i = 0;
            String url = parcel.readString();
            String colorSwatch = parcel.readString();
            String text = parcel.readString();
            // Any non-zero int read back means selected, so a written 1 becomes true and a 0
            // leaves i at 0.
            if (parcel.readInt() != 0) {
                i = 1;
            }

            return new DataVarietyModel(image, url, colorSwatch, text, i != 0);
        }

        public DataVarietyModel[] newArray(int size) {
            return new DataVarietyModel[size];
        }
    }
}
