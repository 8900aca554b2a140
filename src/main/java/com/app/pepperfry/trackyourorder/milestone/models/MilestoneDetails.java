/*
 * Represents a single row under a milestone date: a label, a time string and whether that step
 * failed, mapped from JSON. It is parcelled flat as two strings and an int.
 * MilestoneDetailsCreator reads them back in the same order straight into the three-argument
 * constructor, so there is no nested list to frame.
 */
package com.app.pepperfry.trackyourorder.milestone.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

/**
 * One milestone row: label, time and failure flag. timeColor and labelColor are left out of equality,
 * hashing and parcelling, so a parcel round trip drops them.
 */
public final class MilestoneDetails implements Parcelable {

  public static final Creator<MilestoneDetails> CREATOR = new MilestoneDetailsCreator();
  @SerializedName("label")
  private String label;
  @ParseField
  public int timeColor;
  @SerializedName("time")
  private String time;
  @SerializedName("is_failed")
  private boolean isFailed;
  @ParseField
  public int labelColor;

  public MilestoneDetails(final String label, final String time,
      final boolean isFailed) {
    this.label = label;
    this.time = time;
    this.isFailed = isFailed;
  }

  public MilestoneDetails() {
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getTime() {
    return this.time;
  }

  public final boolean isFailed() {
    return this.isFailed;
  }

  @Override
  public final String toString() {
    return "TyoMilestoneDetailsModel(label=" + this.label + ", time=" + this.time + ", isFailed="
        + this.isFailed + ")";
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof MilestoneDetails)) {
      return false;
    } else {
      MilestoneDetails other = (MilestoneDetails) o;
      if (!b.f(this.label, other.label)) {
        return false;
      } else if (!b.f(this.time, other.time)) {
        return false;
      } else {
        // This is the last check, made only after both strings match; the flag alone can make two
        // otherwise equal rows differ.
        return this.isFailed == other.isFailed;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Folds the three fields with 31. For example, a null label, a null time and isFailed true
    // give (0*31+0)*31+1 = 1.
    return ((this.label == null ? 0 : this.label.hashCode()) * 31 + (this.time == null ? 0
        : this.time.hashCode())) * 31 + (this.isFailed ? 1 : 0);
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    b.m(out, "out");
    out.writeString(this.label);
    out.writeString(this.time);
    // The boolean is stored as 1 or 0, and the creator treats any nonzero value as true.
    out.writeInt(this.isFailed ? 1 : 0);
  }

  public static final class MilestoneDetailsCreator implements Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
      b.m(parcel, "parcel");
      // Java evaluates arguments left to right, so the first readString yields the label and the
      // second the time, matching the write order.
      return new MilestoneDetails(parcel.readString(), parcel.readString(),
          parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
      return (Object[]) (new MilestoneDetails[size]);
    }
  }
}
