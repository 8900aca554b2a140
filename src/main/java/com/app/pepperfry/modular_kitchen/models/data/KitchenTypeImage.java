/*
 * Holds one design image's url and text and carries them across a Parcel, so a list of them can
 * travel in a fragment's arguments. Gson fills imageUrl from the image_url key. writeToParcel and
 * CREATOR must keep the same field order: url first, then description.
 */
package com.app.pepperfry.modular_kitchen.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One design image of a kitchen type, passed to KitchenTypeFragment in its arguments. */
public final class KitchenTypeImage implements Parcelable {
    @SerializedName("image_url")
    private String imageUrl;
    private String description;

    public KitchenTypeImage(String imageUrl, String description) {
        this.imageUrl = imageUrl;
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(description);
    }

    public static final Creator<KitchenTypeImage> CREATOR = new Creator<KitchenTypeImage>() {
        @Override
        public KitchenTypeImage createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the url, matching
            // the write order; reordering the writes alone would swap the two fields.
            return new KitchenTypeImage(in.readString(), in.readString());
        }

        @Override
        public KitchenTypeImage[] newArray(int size) {
            return new KitchenTypeImage[size];
        }
    };
}
