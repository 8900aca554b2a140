/*
 * Wraps the list of Milestone objects that TrackYourOrderRepository.getMilestones delivers inside
 * a RemoteResponse. Parcelling writes only that list and hands each element to
 * Milestone.writeToParcel. MilestoneResponseCreator rebuilds the list and keeps a null list null.
 */
package com.app.pepperfry.trackyourorder.milestone.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.i;
import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Equality and hash depend only on the milestones list, so two responses holding equal milestones
 * compare equal.
 */
public final class MilestoneResponse implements Parcelable {

  public static final Creator<MilestoneResponse> CREATOR = new MilestoneResponseCreator();

  @SerializedName("milestones")
  private ArrayList<Milestone> milestones;

  public MilestoneResponse(final ArrayList<Milestone> milestones) {
    this.milestones = milestones;
  }

  public MilestoneResponse() {
  }

  public final ArrayList<Milestone> getMilestones() {
    return this.milestones;
  }

  @Override
  public final String toString() {
    return "TyoMilestoneResponseModel(milestones=" + this.milestones + ")";
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof MilestoneResponse)) {
      return false;
    } else {
      MilestoneResponse it = (MilestoneResponse) o;
      return b.f(this.milestones, it.milestones);
    }
  }

  @Override
  public final int hashCode() {
    // A null list hashes to 0. Otherwise ArrayList.hashCode combines each Milestone's hash, which
    // itself covers the key and the dates.
    return this.milestones == null ? 0 : this.milestones.hashCode();
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    b.m(out, "out");
    ArrayList list = this.milestones;
    // Null is encoded as a single 0 int with nothing after it.
    if (list == null) {
      out.writeInt(0);
    } else {
      Milestone item;
      for (final Iterator iterator = e.c(out, 1, list);
           iterator.hasNext(); item.writeToParcel(out, flags)) {
        item = (Milestone) iterator.next();
      }
    }

  }

  public static final class MilestoneResponseCreator implements Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
      b.m(parcel, "parcel");
      ArrayList milestones;
      if (parcel.readInt() == 0) {
        milestones = null;
      } else {
        // This is the number of Milestone entries to read; the loop's update call decodes each one
        // with Milestone.CREATOR.
        final int n = parcel.readInt();

        final ArrayList list = new ArrayList(n);
        for (int index = 0; index != n;
            index = i.b(Milestone.CREATOR, parcel, list, index, 1)) {
        }

        milestones = list;
      }

      return new MilestoneResponse(milestones);
    }

    @Override
    public final Object[] newArray(int size) {
      return (Object[]) (new MilestoneResponse[size]);
    }
  }
}
