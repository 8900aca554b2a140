/*
 * Holds one cancellation reason read by Gson as an "id" and a "name" string, and passes it between
 * Android components as a Parcelable that writes and reads the two strings in one order. Equality
 * and hashing cover both strings.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ItemCancellationReason implements Parcelable {
    public static final Creator<ItemCancellationReason> CREATOR = new ItemCancellationReasonCreator();

    @SerializedName("id")
    private final String reasonId;

    @SerializedName("name")
    private final String reason;

    /**
     * Both strings start null until Gson fills them.
     */
    public ItemCancellationReason() {
        this.reasonId = null;
        this.reason = null;
    }

    public ItemCancellationReason(String reasonId, String reason) {
        this.reasonId = reasonId;
        this.reason = reason;
    }

    public final String getReasonId() {
        return this.reasonId;
    }

    public final String getReason() {
        return this.reason;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // The id is written first and the name second; ItemCancellationReasonCreator reads in that
        // order, so these two lines must not be swapped.
        out.writeString(this.reasonId);
        out.writeString(this.reason);
    }

    @Override
    public final String toString() {
        return "ItemCancellationReason(id=" + this.reasonId + ", reason=" + this.reason + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class ItemCancellationReasonCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            b.m(in, "parcel");
            // Left-to-right argument evaluation makes the first read the id and the second the
            // reason text.
            return new ItemCancellationReason(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ItemCancellationReason[size];
        }
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0; id="1" (hash 49) with a null name gives 49 * 31 + 0 = 1519.
        int result = (this.reasonId == null ? 0 : this.reasonId.hashCode()) * 31;
        return result + (this.reason == null ? 0 : this.reason.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemCancellationReason)) {
            return false;
        } else {
            ItemCancellationReason cancellationReason = (ItemCancellationReason) other;
            if (!b.f(this.reasonId, cancellationReason.reasonId)) {
                return false;
            } else {
                return b.f(this.reason, cancellationReason.reason);
            }
        }
    }
}
