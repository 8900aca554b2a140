/*
 * Holds one dated group of milestone rows for order tracking, filled from JSON through the
 * serialized names and carried across Android components as a Parcelable. Unlike Milestone, the
 * list comes first in the parcel and the date string last. MilestoneDatesCreator reads them in
 * exactly that order before calling the two-argument constructor. Each MilestoneDetails element
 * parcels itself, so this class only frames the list around them.
 */
package com.app.pepperfry.trackyourorder.milestone.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.i;
import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Parcelable holder of one milestone date and its detail rows. Only milestoneDetails and
 * milestoneDate take part in equality, hashing and parcelling; textColor does not.
 */
public final class MilestoneDates implements Parcelable {

  /**
   * Milestone's creator passes this CREATOR when it reads its list, so renaming it or making it
   * non-static would break unparcelling of the whole milestone tree.
   */
  public static final Creator<MilestoneDates> CREATOR = new MilestoneDatesCreator();

  @SerializedName("milestone_details")
  private ArrayList<MilestoneDetails> milestoneDetails;

  @SerializedName("milestone_date")
  private String milestoneDate;

  @ParseField
  public int textColor;

  public MilestoneDates(
      final ArrayList<MilestoneDetails> milestoneDetails,
      final String milestoneDate) {
    this.milestoneDetails = milestoneDetails;
    this.milestoneDate = milestoneDate;
  }

  public MilestoneDates() {
  }

  public final ArrayList<MilestoneDetails> getMilestoneDetails() {
    return this.milestoneDetails;
  }

  public final String getMilestoneDate() {
    return this.milestoneDate;
  }

  @Override
  public final String toString() {
    return "TyoMilestoneDatesModel(milestoneDetails=" + this.milestoneDetails + ", milestoneDate="
        + this.milestoneDate + ")";
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof MilestoneDates)) {
      return false;
    } else {
      MilestoneDates it = (MilestoneDates) o;
      if (!b.f(this.milestoneDetails, it.milestoneDetails)) {
        return false;
      } else {
        return b.f(this.milestoneDate, it.milestoneDate);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Uses the same 31-based scheme as Milestone but puts the details list first. A null list with
    // a null date hashes to 0, and a null list with date "x" hashes to "x".hashCode().
    return (this.milestoneDetails == null ? 0 : this.milestoneDetails.hashCode()) * 31 + (
        this.milestoneDate == null ? 0 : this.milestoneDate.hashCode());
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    b.m(out, "out");
    ArrayList<MilestoneDetails> details = this.milestoneDetails;
    // Null details become a lone 0 int, which the creator turns back into null.
    if (details == null) {
      out.writeInt(0);
    } else {
      MilestoneDetails item;
      // Whatever the framing call writes has to match the nonzero flag and count that
      // createFromParcel reads. The update step then appends each MilestoneDetails in list order.
      for (final Iterator iterator = e.c(out, 1, details);
           iterator.hasNext(); item.writeToParcel(out, flags)) {
        item = (MilestoneDetails) iterator.next();
      }
    }

    // The date is written after the list, so it is read only once every detail row has been taken.
    out.writeString(this.milestoneDate);
  }

  public static final class MilestoneDatesCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
      b.m(parcel, "parcel");
      ArrayList details;
      if (parcel.readInt() == 0) {
        details = null;
      } else {
        // This is the count of detail rows that follow, and it also sets the initial capacity of
        // the rebuilt list.
        final int n = parcel.readInt();

        final ArrayList list = new ArrayList(n);
        for (int index = 0; index != n;
            index = i.b(MilestoneDetails.CREATOR, parcel, list, index, 1)) {

        }

        details = list;
      }

      // This readString runs after the list loop, matching the date being the last value written.
      return new MilestoneDates(details, parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return (Object[]) (new MilestoneDates[size]);
    }
  }
}
