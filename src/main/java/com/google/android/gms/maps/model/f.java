/*
 * Reads a LatLng back from a Parcel, taking id 2 as latitude and id 3 as longitude, which is the
 * layout LatLng.writeToParcel writes.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class f implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        // Missing ids default to 0.0. Because the result goes through the constructor,
        // out-of-range parcel values are clamped or wrapped: latitude 95 becomes 90, and longitude
        // 200 becomes -160.
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header; unknown ids are skipped.
            char fieldId = (char) header;
            if (fieldId == 2) {
                latitude = SafeParcelReader.k(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.r(parcel, header);
            } else {
                longitude = SafeParcelReader.k(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
