/*
 * Rebuilds a p3 from its parcel: the object header gives the offset where its bytes end, and the
 * loop reads tagged fields until that offset, sending each by field id to a typed read into a
 * local. Once the end is reached, all eighteen locals go to p3's constructor in id order.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Parcel creator of p3: reads the fields by their ids 2 to 19 (unknown ids are skipped). */
public final class q3 implements Parcelable.Creator<p3> {
    @Override
    public p3 createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Fields absent from the parcel keep these defaults, null strings, zero numbers and false
        // flags; a repeated id overwrites, so its last value wins.
        String a = null, b = null, c = null, d = null, g = null, k = null, E = null;
        long e = 0, f = 0, j = 0, l = 0, m = 0;
        boolean h = false, i = false, o = false, p = false, q = false;
        int n = 0;
        while (in.dataPosition() < end) {
            // Each header carries the field id and its length, which the typed reads and the skip
            // use to stay aligned on the next field.
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: a = SafeParcelReader.createString(in, header); break;
                case 3: b = SafeParcelReader.createString(in, header); break;
                case 4: c = SafeParcelReader.createString(in, header); break;
                case 5: d = SafeParcelReader.createString(in, header); break;
                case 6: e = SafeParcelReader.readLong(in, header); break;
                case 7: f = SafeParcelReader.readLong(in, header); break;
                case 8: g = SafeParcelReader.createString(in, header); break;
                case 9: h = SafeParcelReader.readBoolean(in, header); break;
                case 10: i = SafeParcelReader.readBoolean(in, header); break;
                case 11: j = SafeParcelReader.readLong(in, header); break;
                case 12: k = SafeParcelReader.createString(in, header); break;
                case 13: l = SafeParcelReader.readLong(in, header); break;
                case 14: m = SafeParcelReader.readLong(in, header); break;
                case 15: n = SafeParcelReader.readInt(in, header); break;
                case 16: o = SafeParcelReader.readBoolean(in, header); break;
                case 17: p = SafeParcelReader.readBoolean(in, header); break;
                case 18: q = SafeParcelReader.readBoolean(in, header); break;
                case 19: E = SafeParcelReader.createString(in, header); break;
                default: SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws when the reads did not stop exactly at the end the header gave.
        SafeParcelReader.ensureAtEnd(in, end);
        return new p3(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, E);
    }

    @Override
    public p3[] newArray(int size) { return new p3[size]; }
}
