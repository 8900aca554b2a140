/*
 * Rebuilds a CameraPosition from a Parcel. It reads field ids 2 to 5 in whatever order they
 * appear, keeps the last value for a repeated id, and passes the LatLng and three floats to the
 * CameraPosition constructor in id order.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class d implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        // Ids absent from the parcel keep these defaults, so the result can carry a null LatLng
        // and zero floats.
        LatLng latLng = null;
        float value3 = 0.0f;
        float value4 = 0.0f;
        float value5 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header; unknown ids are skipped.
            char fieldId = (char) header;
            if (fieldId == 2) {
                latLng = SafeParcelReader.c(parcel, header, LatLng.CREATOR);
            } else if (fieldId == 3) {
                value3 = SafeParcelReader.l(parcel, header);
            } else if (fieldId == 4) {
                value4 = SafeParcelReader.l(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.r(parcel, header);
            } else {
                value5 = SafeParcelReader.l(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new CameraPosition(latLng, value3, value4, value5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraPosition[size];
    }
}
