/*
 * Rebuilds a LatLngBounds from a Parcel by reading two LatLng values through LatLng's own creator.
 * Field id 2 becomes the first constructor argument and id 3 the second.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class e implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        // Either value stays null if its id is missing, and a repeated id keeps the last value
        // read; both are passed on unchanged.
        LatLng first = null;
        LatLng second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header; unknown ids are skipped.
            char fieldId = (char) header;
            if (fieldId == 2) {
                first = SafeParcelReader.c(parcel, header, LatLng.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.r(parcel, header);
            } else {
                second = SafeParcelReader.c(parcel, header, LatLng.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new LatLngBounds(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
