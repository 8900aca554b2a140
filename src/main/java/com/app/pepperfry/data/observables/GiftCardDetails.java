/*
 * Carries a gift-card item's receiver, message and two parties through Gson parsing, Android
 * parcels and value comparison. writeToParcel and the private Parcel constructor move the same
 * seven strings in the same order. equals and hashCode read the parties through null-tolerant
 * helpers, so a missing party compares like one whose two fields are both null.
 */
package com.app.pepperfry.data.observables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A gift-card cart item's details as the cart response carries them; the cart compares items by them. */
public final class GiftCardDetails implements Parcelable {
    @SerializedName("receiver_name")
    public String receiverName;
    @SerializedName("receiver_email")
    public String receiverEmail;
    @SerializedName("message")
    public String message;
    /** Sender and receiver, each shown as "first second" on the cart item. */
    @SerializedName("from")
    public Party from = new Party();
    /**
     * Starts as an empty Party, as from does, so the Parcel constructor can write into both
     * without creating them.
     */
    @SerializedName("to")
    public Party to = new Party();

    /** Name and contact of one side of the gift. */
    public static final class Party {
        /**
         * Gson fills this from "first", "name" or "first_name", whichever key the JSON carries.
         */
        @SerializedName(value = "first", alternate = {"name", "first_name"})
        public String first;
        /**
         * Likewise filled from "second", "email" or "last_name".
         */
        @SerializedName(value = "second", alternate = {"email", "last_name"})
        public String second;
    }

    public GiftCardDetails() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; moving one line would
     * swap values between fields.
     */
    private GiftCardDetails(Parcel in) {
        receiverName = in.readString();
        receiverEmail = in.readString();
        message = in.readString();
        from.first = in.readString();
        from.second = in.readString();
        to.first = in.readString();
        to.second = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(receiverName);
        dest.writeString(receiverEmail);
        dest.writeString(message);
        // A null party is written as two null strings, which keeps the count at seven so the
        // reader stays aligned.
        dest.writeString(from == null ? null : from.first);
        dest.writeString(from == null ? null : from.second);
        dest.writeString(to == null ? null : to.first);
        dest.writeString(to == null ? null : to.second);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GiftCardDetails)) {
            return false;
        }
        GiftCardDetails other = (GiftCardDetails) o;
        return Objects.equals(receiverName, other.receiverName) && Objects.equals(receiverEmail, other.receiverEmail)
                && Objects.equals(message, other.message)
                && Objects.equals(first(from), first(other.from)) && Objects.equals(second(from), second(other.from))
                && Objects.equals(first(to), first(other.to)) && Objects.equals(second(to), second(other.to));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, so equal details always give equal
        // hashes.
        return Objects.hash(receiverName, receiverEmail, message, first(from), second(from), first(to), second(to));
    }

    private static String first(Party p) {
        return p == null ? null : p.first;
    }

    private static String second(Party p) {
        return p == null ? null : p.second;
    }

    public static final Creator<GiftCardDetails> CREATOR = new Creator<GiftCardDetails>() {
        @Override
        public GiftCardDetails createFromParcel(Parcel in) {
            return new GiftCardDetails(in);
        }

        @Override
        public GiftCardDetails[] newArray(int size) {
            return new GiftCardDetails[size];
        }
    };
}
