/*
 * Models one tracking milestone as parsed from JSON and passed between Android components as a
 * Parcelable. It holds a key and a list of MilestoneDates, which in turn hold MilestoneDetails
 * rows. Parcelling writes the key and then the list, handing each element to
 * MilestoneDates.writeToParcel. The nested MilestoneCreator reads them back in the same order and
 * rebuilds the object through the two-argument constructor.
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
 * Top-level milestone, identified by key, with its dated entries. title, textColor and separatorVisibility are
 * not part of equality, hashing or the parcel, so they are lost in a parcel round trip.
 */
public final class Milestone implements Parcelable {

  /**
   * Android finds this static field by the name CREATOR when unparcelling, so it must stay public,
   * static and named exactly this.
   */
  public static final Creator<Milestone> CREATOR = new MilestoneCreator();

  @SerializedName("key")
  private String key;

  @SerializedName("milestone_dates")
  private ArrayList<MilestoneDates> milestoneDates;

  @ParseField
  public String title;

  @ParseField
  public int textColor;

  @ParseField
  public int separatorVisibility;

  public Milestone(final String key,
      final ArrayList<MilestoneDates> milestoneDates) {
    this.key = key;
    this.milestoneDates = milestoneDates;
  }

  public Milestone() {
  }

  public final String getKey() {
    return this.key;
  }

  public final ArrayList<MilestoneDates> getMilestoneDates() {
    return this.milestoneDates;
  }

  @Override
  public final String toString() {
    return "TyoMilestoneModel(key=" + this.key + ", milestoneDates=" + this.milestoneDates + ")";
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof Milestone)) {
      return false;
    } else {
      Milestone it = (Milestone) o;
      if (!b.f(this.key, it.key)) {
        return false;
      } else {
        return b.f(this.milestoneDates, it.milestoneDates);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Combines the two fields with the usual 31 multiplier, counting null as 0, so a null key and
    // a null list give 0. Since ArrayList.hashCode folds in each element's hash, any change to a
    // nested MilestoneDates changes the result.
    return (this.key == null ? 0 : this.key.hashCode()) * 31 + (this.milestoneDates == null ? 0
        : this.milestoneDates.hashCode());
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    b.m(out, "out");
    out.writeString(this.key);
    ArrayList<MilestoneDates> dates = this.milestoneDates;
    // A null list is written as a single 0, which createFromParcel reads back as null rather than
    // as a list.
    if (dates == null) {
      out.writeInt(0);
    } else {
      MilestoneDates item;
      // The creator expects a nonzero int and then the element count before the elements, so the
      // call that starts this loop must leave exactly that layout. The loop's update step then has
      // each element write itself.
      for (final Iterator iterator = e.c(out, 1, dates);
           iterator.hasNext(); item.writeToParcel(out, flags)) {
        item = (MilestoneDates) iterator.next();
      }
    }

  }

  public static final class MilestoneCreator implements Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
      b.m(parcel, "parcel");
      // The key must be read first because writeToParcel writes it before the list; swapping the
      // order would misread every later value.
      String key = parcel.readString();
      ArrayList dates;
      if (parcel.readInt() == 0) {
        dates = null;
      } else {
        final int n = parcel.readInt();

        final ArrayList list = new ArrayList(n);
        // The loop body is empty. The update call takes the list and the current index and returns
        // the next index, and reading stops once that equals n, so n decides how many
        // MilestoneDates are taken from the parcel.
        for (int index = 0; index != n;
            index = i.b(MilestoneDates.CREATOR, parcel, list, index, 1)) {
        }

        dates = list;
      }

      return new Milestone(key, dates);
    }

    @Override
    public final Object[] newArray(int size) {
      return (Object[]) (new Milestone[size]);
    }
  }
}
