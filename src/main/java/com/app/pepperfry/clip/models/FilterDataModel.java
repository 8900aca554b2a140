/*
 * Carries two lists between Android components as a Parcelable: the available FilterItem entries
 * and the AppliedFilterModel entries. Both lists are public, mutable and may be null, and the
 * parcel format keeps null apart from empty. Each list is written as a presence marker, then its
 * size and its items. The creator reads that layout back in the same order and rebuilds an
 * instance through the two-list constructor.
 */
package com.app.pepperfry.clip.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import java.util.ArrayList;
import java.util.List;

public final class FilterDataModel implements Parcelable {
    /**
     * Public and reassignable; equals and hashCode read these fields, so the hash changes whenever
     * a list or its contents change.
     */
    public List<FilterItem> filterMainModel;
    public List<AppliedFilterModel> appliedFilterList;

    public FilterDataModel() {
        // Both lists start as null, which writeToParcel records as two 0 markers.
        this(null, null);
    }

    public FilterDataModel(List<FilterItem> list, List<AppliedFilterModel> list2) {
        this.filterMainModel = list;
        this.appliedFilterList = list2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilterDataModel(filterMainModel=");
        sb.append(this.filterMainModel);
        sb.append(", appliedFilterList=");
        return sb.append(this.appliedFilterList).append(')').toString();
    }

    @Override
    public final int hashCode() {
        List<FilterItem> list = this.filterMainModel;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<AppliedFilterModel> list2 = this.appliedFilterList;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterDataModel)) {
            return false;
        }
        FilterDataModel filterDataModel = (FilterDataModel) obj;
        if (!b.f(this.filterMainModel, filterDataModel.filterMainModel)) {
            return false;
        }
        return b.f(this.appliedFilterList, filterDataModel.appliedFilterList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        b.m(parcel, "out");
        // Layout per list: null writes [0]; a two-item list writes [1, 2, item, item]; an empty
        // list writes [1, 0] and is read back as an empty list, not as null.
        List<FilterItem> list = this.filterMainModel;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (FilterItem filterItem : list) {
                filterItem.writeToParcel(parcel, i);
            }
        }
        List<AppliedFilterModel> list2 = this.appliedFilterList;
        if (list2 == null) {
            parcel.writeInt(0);
            // After the null marker for the second list nothing more belongs to this object, so
            // the method returns here.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list2.size());
        for (AppliedFilterModel appliedFilter : list2) {
            appliedFilter.writeToParcel(parcel, i);
        }
    }

    /**
     * Reads the layout writeToParcel produced: the filter list first, then the applied list, each
     * as a marker, a size and its items.
     */
    public static final class FilterDataModelCreator implements Parcelable.Creator<FilterDataModel> {
        @Override
        public final FilterDataModel createFromParcel(Parcel parcel) {
            ArrayList<FilterItem> filterItems;
            ArrayList<AppliedFilterModel> appliedFilters;
            b.m(parcel, "parcel");
            // A 0 marker means the list was null; any other value means a size and that many items
            // follow.
            if (parcel.readInt() == 0) {
                filterItems = null;
            } else {
                int readInt = parcel.readInt();
                // Presized to the count read. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException. The loop stops only when the counter returned in
                // its update clause equals the count, so the size written must match the items
                // that follow it exactly.
                filterItems = new ArrayList<>(readInt);
                for (int i = 0; i != readInt; i = androidx.room.i.b(FilterItem.CREATOR, parcel, filterItems, i, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                appliedFilters = null;
            } else {
                int readInt2 = parcel.readInt();
                appliedFilters = new ArrayList<>(readInt2);
                for (int i2 = 0; i2 != readInt2; i2 = androidx.room.i.b(AppliedFilterModel.CREATOR, parcel, appliedFilters, i2, 1)) {
                }
            }
            // Lists come back as ArrayList whatever List type was written, and a missing list
            // comes back as null.
            FilterDataModel filterDataModel = new FilterDataModel(filterItems, appliedFilters);
            return filterDataModel;
        }

        @Override
        public final FilterDataModel[] newArray(int size) {
            return new FilterDataModel[size];
        }
    }


    /**
     * Android's Parcel code finds the creator through this public static field named CREATOR.
     */
    public static final Creator<FilterDataModel> CREATOR = new FilterDataModelCreator();
}
