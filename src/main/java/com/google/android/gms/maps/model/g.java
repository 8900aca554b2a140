/*
 * Creator for c: walks the parcel's fields, fills one local per id from 2 to 15, then calls c's
 * fourteen-argument constructor with them in id order. It must mirror c.writeToParcel, which
 * writes the same ids with the same value types: a LatLng, strings, a binder, floats and booleans.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class g implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        LatLng latLng = null;
        String text3 = null;
        String text4 = null;
        IBinder iBinder = null;
        // These are the values a field takes when its id is missing from the parcel. Only ids 12
        // and 14 start at non-zero values, 0.5 and 1.0.
        float value6 = 0.0f;
        float value7 = 0.0f;
        boolean flag8 = false;
        boolean flag9 = false;
        boolean flag10 = false;
        float value11 = 0.0f;
        float value12 = 0.5f;
        float value13 = 0.0f;
        float value14 = 1.0f;
        float value15 = 0.0f;
        // The loop accepts fields in any order, and a repeated id overwrites the earlier value, so
        // the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id sits in the low 16 bits of the header; unknown ids are skipped.
            switch ((char) header) {
                case 2:
                    latLng = SafeParcelReader.c(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    text3 = SafeParcelReader.d(parcel, header);
                    break;
                case 4:
                    text4 = SafeParcelReader.d(parcel, header);
                    break;
                case 5:
                    // The binder is passed as read to c's constructor, which wraps it, and a null
                    // binder leaves c.d null.
                    iBinder = SafeParcelReader.n(parcel, header);
                    break;
                case 6:
                    value6 = SafeParcelReader.l(parcel, header);
                    break;
                case 7:
                    value7 = SafeParcelReader.l(parcel, header);
                    break;
                case 8:
                    flag8 = SafeParcelReader.i(parcel, header);
                    break;
                case 9:
                    flag9 = SafeParcelReader.i(parcel, header);
                    break;
                case 10:
                    flag10 = SafeParcelReader.i(parcel, header);
                    break;
                case 11:
                    value11 = SafeParcelReader.l(parcel, header);
                    break;
                case 12:
                    value12 = SafeParcelReader.l(parcel, header);
                    break;
                case 13:
                    value13 = SafeParcelReader.l(parcel, header);
                    break;
                case 14:
                    value14 = SafeParcelReader.l(parcel, header);
                    break;
                case 15:
                    value15 = SafeParcelReader.l(parcel, header);
                    break;
                default:
                    SafeParcelReader.r(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new c(latLng, text3, text4, iBinder, value6, value7, flag8, flag9, flag10, value11, value12, value13, value14, value15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new c[size];
    }
}
