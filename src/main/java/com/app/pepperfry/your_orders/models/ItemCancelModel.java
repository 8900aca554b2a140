/*
 * Groups the cancellation dialog and the refund choices read by Gson from "cancellation_dialog"
 * and "refund_choices", and carries them across Android components as a Parcelable. Each nested
 * model writes itself into the same parcel, and ItemCancelModelCreator reads that sequence back,
 * handing each present value to that model's own CREATOR. Either part may be null, and null
 * survives the round trip.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ItemCancelModel implements Parcelable {
    public static final Creator<ItemCancelModel> CREATOR = new ItemCancelModelCreator();

    @SerializedName("cancellation_dialog")
    private CancelDialogModel cancellationDialog;

    @SerializedName("refund_choices")
    private final RefundChoices refundChoices;

    /**
     * Both parts start null, so callers of either getter must handle null.
     */
    public ItemCancelModel() {
        this.cancellationDialog = null;
        this.refundChoices = null;
    }

    public final CancelDialogModel getCancellationDialog() {
        return this.cancellationDialog;
    }

    public final RefundChoices getRefundChoices() {
        return this.refundChoices;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        // Each nested value is preceded by a 0/1 flag telling whether it is present
        CancelDialogModel cancellationDialog = this.cancellationDialog;
        if (cancellationDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The nested model writes with the same flags straight into this parcel, so its record
            // sits between the two presence flags.
            cancellationDialog.writeToParcel(out, flags);
        }

        RefundChoices refundChoices = this.refundChoices;
        if (refundChoices == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            refundChoices.writeToParcel(out, flags);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ItemCancelModel(cancellationDialog=" + this.cancellationDialog + ", refundChoices=" + this.refundChoices + ')';
    }

    public static final class ItemCancelModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            b.m(in, "parcel");
            CancelDialogModel cancellationDialog;
            // A 0 flag restores null without reading anything more; any other value means a
            // CancelDialogModel record follows and is consumed by its CREATOR.
            if (in.readInt() == 0) {
                cancellationDialog = null;
            } else {
                cancellationDialog = (CancelDialogModel) CancelDialogModel.CREATOR.createFromParcel(in);
            }

            RefundChoices refundChoices;
            // This flag is only where the reader expects it if CancelDialogModel.CREATOR consumed
            // exactly what CancelDialogModel.writeToParcel wrote.
            if (in.readInt() == 0) {
                refundChoices = null;
            } else {
                refundChoices = (RefundChoices) RefundChoices.CREATOR.createFromParcel(in);
            }

            return new ItemCancelModel(cancellationDialog, refundChoices);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ItemCancelModel[size];
        }
    }

    /**
     * Used by the Creator to rebuild an instance; either argument may be null.
     */
    public ItemCancelModel(CancelDialogModel cancellationDialog, RefundChoices refundChoices) {
        this.cancellationDialog = cancellationDialog;
        this.refundChoices = refundChoices;
    }

    @Override
    public final int hashCode() {
        int dialogHash = 0;
        CancelDialogModel cancellationDialog = this.cancellationDialog;
        if (cancellationDialog != null) {
            dialogHash = cancellationDialog.hashCode();
        }

        int choicesHash = 0;
        RefundChoices refundChoices = this.refundChoices;
        if (refundChoices != null) {
            choicesHash = refundChoices.hashCode();
        }

        // Null parts count as 0; with both null the hash is 0 * 31 + 0 = 0, and with only
        // refundChoices present it equals refundChoices.hashCode().
        return dialogHash * 31 + choicesHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemCancelModel)) {
            return false;
        } else {
            ItemCancelModel model = (ItemCancelModel) other;
            // Returns false at the first field whose b.f check fails; refundChoices is checked
            // only after cancellationDialog passes.
            if (!b.f(this.cancellationDialog, model.cancellationDialog)) {
                return false;
            } else {
                return b.f(this.refundChoices, model.refundChoices);
            }
        }
    }
}
