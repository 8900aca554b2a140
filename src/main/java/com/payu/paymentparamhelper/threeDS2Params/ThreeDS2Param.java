/*
 * Carries a name and a list of string values as an Android Parcelable so the pair can be passed
 * between components. writeToParcel and the Parcel constructor must stay in step: both handle name
 * first and then values, and reordering either one would mix the two fields up.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ThreeDS2Param implements Parcelable {
    /**
     * The platform looks up CREATOR to rebuild instances, and it hands each Parcel to the Parcel
     * constructor below.
     */
    public static final Creator<ThreeDS2Param> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ThreeDS2Param(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ThreeDS2Param[i];
        }
    };
    public String name;
    public ArrayList<String> values;

    public ThreeDS2Param() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeStringList(this.values);
    }

    public ThreeDS2Param(Parcel parcel) {
        this.name = parcel.readString();
        this.values = parcel.createStringArrayList();
    }
}
