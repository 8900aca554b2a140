/*
 * Models one step of an item's tracking timeline: display text, key, date, status, a refund flag
 * and an optional nested status detail, all read from JSON. It also carries public colour,
 * visibility and icon fields that have no serialized name. The parcel holds the four strings, the
 * refund flag as an int, and then a presence flag followed by the nested detail, and CREATOR reads
 * them back in that order. The extra display fields are left out of equals, hashCode, toString and
 * the parcel.
 */
package com.app.pepperfry.trackyourorder.item.models;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class TyoItemTimelineModel implements Parcelable {
    @SerializedName("display_text")
    private String displayText;
    @SerializedName("key")
    private String key;
    @SerializedName("milestone_date")
    private String milestoneDate;
    @SerializedName("milestone_status")
    private String milestoneStatus;
    @SerializedName("has_been_refunded")
    private boolean hasBeenRefunded;
    @SerializedName("milestone_detail")
    private TyoItemStatusModel milestoneDetail;

    /**
     * No constructor sets these five fields, so they start at 0, and statusIcon starts at null.
     * Because they are not parcelled, an object rebuilt by CREATOR comes back with those defaults.
     */
    @ParseField
    public int dateColor;
    @ParseField
    public int lineVisibility;
    @ParseField
    public Drawable statusIcon;
    @ParseField
    public int textColor;
    @ParseField
    public int lineColor;

    public TyoItemTimelineModel() {
        // The strings and the detail start null, and the refund flag starts false.
        this(null, null, null, null, false, null);
    }

    @Override
    public String toString() {
        return new StringBuilder("TyoItemTimelineModel(displayText=").append(displayText).append(", key=")
                .append(key).append(", milestoneDate=").append(milestoneDate).append(", milestoneStatus=")
                .append(milestoneStatus).append(", hasBeenRefunded=").append(hasBeenRefunded).append(", milestoneDetail=")
                .append(milestoneDetail).append(')').toString();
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
        if (!(o instanceof TyoItemTimelineModel)) {
            return false;
        }
        TyoItemTimelineModel other = (TyoItemTimelineModel) o;
        if (!b.f(displayText, other.displayText)) {
            return false;
        }
        if (!b.f(key, other.key)) {
            return false;
        }
        if (!b.f(milestoneDate, other.milestoneDate)) {
            return false;
        }
        if (!b.f(milestoneStatus, other.milestoneStatus)) {
            return false;
        }
        if (hasBeenRefunded != other.hasBeenRefunded) {
            return false;
        }
        if (!b.f(milestoneDetail, other.milestoneDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String displayText = this.displayText;
        int result = (displayText == null ? 0 : displayText.hashCode()) * 31;
        String key = this.key;
        result = (result + (key == null ? 0 : key.hashCode())) * 31;
        String milestoneDate = this.milestoneDate;
        result = (result + (milestoneDate == null ? 0 : milestoneDate.hashCode())) * 31;
        String milestoneStatus = this.milestoneStatus;
        result = (result + (milestoneStatus == null ? 0 : milestoneStatus.hashCode())) * 31;
        // The boolean adds 1 or 0 before the last multiply. For example, with every reference
        // field null and the flag true, the total is 0 before this step, then (0 + 1) * 31 = 31,
        // and the method returns 31.
        int refunded = hasBeenRefunded ? 1 : 0;
        result = (result + refunded) * 31;
        TyoItemStatusModel milestoneDetail = this.milestoneDetail;
        return result + (milestoneDetail != null ? milestoneDetail.hashCode() : 0);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.m(out, "out");
        out.writeString(displayText);
        out.writeString(key);
        out.writeString(milestoneDate);
        out.writeString(milestoneStatus);
        // Parcel is written here with the boolean as an int, 1 for true and 0 for false, so
        // createFromParcel must read an int back at this point.
        out.writeInt(hasBeenRefunded ? 1 : 0);
        TyoItemStatusModel detail = milestoneDetail;
        // A 0 marks a missing detail. A 1 tells the reader that the detail's two strings follow.
        if (detail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            detail.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<TyoItemTimelineModel> CREATOR = new Creator<TyoItemTimelineModel>() {
        @Override
        public TyoItemTimelineModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            String displayText = parcel.readString();
            String key = parcel.readString();
            String milestoneDate = parcel.readString();
            String milestoneStatus = parcel.readString();
            // Any nonzero int is taken as true.
            boolean refunded = parcel.readInt() != 0;
            // The presence flag is read as an argument after the refund flag, and left-to-right
            // evaluation makes sure it is read before any of the detail's strings.
            return new TyoItemTimelineModel(displayText, key, milestoneDate, milestoneStatus, refunded, parcel.readInt() == 0 ? null : TyoItemStatusModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public TyoItemTimelineModel[] newArray(int size) {
            return new TyoItemTimelineModel[size];
        }
    };

    public TyoItemTimelineModel(String displayText, String key, String milestoneDate, String milestoneStatus, boolean hasBeenRefunded, TyoItemStatusModel milestoneDetail) {
        this.displayText = displayText;
        this.key = key;
        this.milestoneDate = milestoneDate;
        this.milestoneStatus = milestoneStatus;
        this.hasBeenRefunded = hasBeenRefunded;
        this.milestoneDetail = milestoneDetail;
    }

    public String getDisplayText() {
        return displayText;
    }

    public boolean getHasBeenRefunded() {
        return hasBeenRefunded;
    }

    public String getKey() {
        return key;
    }

    public String getMilestoneDate() {
        return milestoneDate;
    }

    public TyoItemStatusModel getMilestoneDetail() {
        return milestoneDetail;
    }

    public String getMilestoneStatus() {
        return milestoneStatus;
    }

    /**
     * This is the only setter. Changing the flag changes equals and hashCode, so an instance
     * stored in a hash-based collection may no longer be found after this call.
     */
    public void setHasBeenRefunded(boolean hasBeenRefunded) {
        this.hasBeenRefunded = hasBeenRefunded;
    }
}
