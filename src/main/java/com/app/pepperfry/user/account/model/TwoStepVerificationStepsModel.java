/*
 * One step of the two-step verification guide, a text and an image string, read by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes text and then image. CREATOR
 * rebuilds the object by reading the two strings back in that same order, so the write order and
 * the read order must change together.
 */
package com.app.pepperfry.user.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TwoStepVerificationStepsModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<TwoStepVerificationStepsModel> CREATOR =
            new StepsModelCreator();
    @SerializedName("text")
    private String text;
    @SerializedName("image")
    private String image;

    /**
     * Gson can fill the fields through this no-argument constructor.
     */
    public TwoStepVerificationStepsModel() {
    }

    public TwoStepVerificationStepsModel(String text, String image) {
        this.text = text;
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "TwoStepVerificationStepsModel(text=" + text + ", " +
                "image=" + image + ')';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written, with no file descriptors among them.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoStepVerificationStepsModel)) return false;

        TwoStepVerificationStepsModel other =
                (TwoStepVerificationStepsModel) o;
        if (!b.f(text, other.text)) return false;
        if (!b.f(image, other.image)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // text's hash times 31 plus image's hash, with null as 0. Two null fields give 0.
        var result = text == null ? 0 : text.hashCode();
        result = result * 31;
        result = result + (image == null ? 0 : image.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // The order matters: createFromParcel reads text first and image second.
        out.writeString(text);
        out.writeString(image);
    }

    public static final class StepsModelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments from left to right, so the first readString fills text and
            // the second fills image, which matches the write order.
            return new TwoStepVerificationStepsModel(parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Supplies a typed array of the given size, all entries null, as the Parcelable
            // contract requires.
            return new TwoStepVerificationStepsModel[size];
        }
    }
}
