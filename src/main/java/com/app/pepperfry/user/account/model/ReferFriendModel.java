/*
 * Holds an image URL, a heading, a subheading and a continue text with its URL as five public
 * strings, and carries them between Android components as a Parcelable. writeToParcel and
 * ReferFriendCreator handle the same five strings in the same order. equals, hashCode and toString
 * all cover those five fields.
 */
package com.app.pepperfry.user.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

public final class ReferFriendModel implements Parcelable {
    /**
     * The fields are public and can be reassigned at any time. Doing so changes equals and
     * hashCode for an instance already held in a hash-based collection.
     */
    public String imageUrl;

    public String heading;

    public String subheading;

    public String continueText;

    public String continueUrl;

    /**
     * The parameter order matches the order in which ReferFriendCreator reads the parcel.
     */
    public ReferFriendModel(String imageUrl, String heading, String subheading, String continueText, String continueUrl) {
        this.imageUrl = imageUrl;
        this.heading = heading;
        this.subheading = subheading;
        this.continueText = continueText;
        this.continueUrl = continueUrl;
    }

    public static final Creator<ReferFriendModel> CREATOR = new ReferFriendCreator();

    public ReferFriendModel() {

    }

    /**
     * Returns 0 because the parcel holds only strings.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferFriendModel)) {
            return false;
        }
        ReferFriendModel referFriendModel = (ReferFriendModel) obj;
        // Each string pair is passed to b.f in declaration order, and the first false result
        // returns false.
        if (!b.f(this.imageUrl, referFriendModel.imageUrl)) {
            return false;
        }
        if (!b.f(this.heading, referFriendModel.heading)) {
            return false;
        }
        if (!b.f(this.subheading, referFriendModel.subheading)) {
            return false;
        }
        if (!b.f(this.continueText, referFriendModel.continueText)) {
            return false;
        }
        return b.f(this.continueUrl, referFriendModel.continueUrl);
    }

    public int hashCode() {
        String imageUrlValue = this.imageUrl;
        // Expands to (((imageUrl * 31 + heading) * 31 + subheading) * 31 + continueText) * 31 +
        // continueUrl, where each term is that field's hashCode, or 0 when the field is null.
        return (((((((((imageUrlValue == null ? 0 : imageUrlValue.hashCode()) * 31) + (this.heading == null ? 0 : this.heading.hashCode())) * 31) + (this.subheading == null ? 0 : this.subheading.hashCode())) * 31) + (this.continueText == null ? 0 : this.continueText.hashCode())) * 31) + (this.continueUrl != null ? this.continueUrl.hashCode() : 0));
    }

    public String toString() {
        // The last field is labelled continueURL here, not continueUrl.
        StringBuilder builder = new StringBuilder("ReferFriendModel(imageUrl=").append((Object) this.imageUrl).append(", heading=").append((Object) this.heading).append(", subheading=").append((Object) this.subheading).append(", continueText=").append((Object) this.continueText).append(", continueURL=");
        return builder.append(this.continueUrl).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // Writes exactly five strings, in the order createFromParcel reads them back. No int or
        // flag follows.
        out.writeString(this.imageUrl);
        out.writeString(this.heading);
        out.writeString(this.subheading);
        out.writeString(this.continueText);
        out.writeString(this.continueUrl);
    }

    public static final class ReferFriendCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Arguments are evaluated left to right, so the five reads land in imageUrl, heading,
            // subheading, continueText and continueUrl in that order.
            return new ReferFriendModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int size) {
            return new ReferFriendModel[size];
        }
    }
}
