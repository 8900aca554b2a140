/*
 * Carries a pair of label strings read by Gson from the JSON keys "yes" and "no", and moves them
 * between Android components as a Parcelable that writes both strings in one fixed order and reads
 * them back through its Creator. Equality and hashing cover both labels.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ConsentLabelModel implements Parcelable {
    public static final Creator<ConsentLabelModel> CREATOR = new ConsentLabelModelCreator();

    @SerializedName("yes")
    private final String yesLabel;

    @SerializedName("no")
    private final String noLabel;

    /**
     * Both labels stay null unless Gson fills them from the "yes" and "no" keys.
     */
    public ConsentLabelModel() {
        this.yesLabel = null;
        this.noLabel = null;
    }

    public ConsentLabelModel(String yesLabel, String noLabel) {
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
    }

    public final String getYesLabel() {
        return this.yesLabel;
    }

    public final String getNoLabel() {
        return this.noLabel;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // The yes label is written before the no label, and createFromParcel reads them in this
        // same order, so swapping these lines would swap the labels.
        out.writeString(this.yesLabel);
        out.writeString(this.noLabel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ConsentLabelModel(yes=" + this.yesLabel + ", no=" + this.noLabel + ')';
    }

    public static final class ConsentLabelModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString becomes the yes
            // label and the second the no label, matching writeToParcel.
            return new ConsentLabelModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConsentLabelModel[size];
        }
    }

    @Override
    public final int hashCode() {
        // Null labels count as 0; with yes="a" (hash 97) and no="b" (hash 98) the result is 97 *
        // 31 + 98 = 3105.
        int result = (this.yesLabel == null ? 0 : this.yesLabel.hashCode()) * 31;
        return result + (this.noLabel == null ? 0 : this.noLabel.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConsentLabelModel)) {
            return false;
        } else if (!b.f(this.yesLabel, ((ConsentLabelModel) other).yesLabel)) {
            return false;
        } else {
            return b.f(this.noLabel, ((ConsentLabelModel) other).noLabel);
        }
    }
}
