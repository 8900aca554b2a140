/*
 * Immutable coordinate pair that normalizes its inputs when built, compares and hashes by exact
 * bit pattern, and is written to a Parcel as field 2 (latitude) and field 3 (longitude). The
 * creator f reads those two ids back through the same constructor.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.ReflectedParcelable;

public final class LatLng extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements ReflectedParcelable {

    /**
     * Rebuilding goes through the constructor again. Normalization leaves already-normalized
     * values unchanged, so a write and read round trip keeps both numbers.
     */
    @RecentlyNonNull public static final Parcelable.Creator<LatLng> CREATOR = new f();
    
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        // Longitude is wrapped into [-180, 180), latitude is clamped to [-90, 90].
        if (!(longitude < -180.0d) && longitude < 180.0d) {
            this.b = longitude;
        } else {
            // Example: 190 gives ((10 % 360) + 360) % 360 - 180 = -170, and -190 gives 170.
            // Exactly 180 also lands here and becomes -180, while -180 itself is kept as is.
            this.b = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        }
        this.a = Math.max(-90.0d, Math.min(90.0d, latitude));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatLng)) {
            return false;
        }
        LatLng latLng = (LatLng) obj;
        // Comparing bits means 0.0 and -0.0 are unequal and NaN equals NaN. hashCode uses the same
        // bits, so equal objects hash alike.
        return Double.doubleToLongBits(this.a) == Double.doubleToLongBits(latLng.a) && Double.doubleToLongBits(this.b) == Double.doubleToLongBits(latLng.b);
    }

    @Override
    public final int hashCode() {
        long latBits = Double.doubleToLongBits(this.a);
        int hash = ((int) (latBits ^ (latBits >>> 32))) + 31;
        long lngBits = Double.doubleToLongBits(this.b);
        return (hash * 31) + ((int) ((lngBits >>> 32) ^ lngBits));
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int start = ch.qos.logback.core.joran.conditional.f.I(parcel, 20293);
        ch.qos.logback.core.joran.conditional.f.w(parcel, 2, this.a);
        ch.qos.logback.core.joran.conditional.f.w(parcel, 3, this.b);
        ch.qos.logback.core.joran.conditional.f.J(parcel, start);
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        double lat = this.a;
        double lng = this.b;
        StringBuilder sb = new StringBuilder(60);
        sb.append("lat/lng: (");
        sb.append(lat);
        sb.append(",");
        sb.append(lng);
        sb.append(")");
        return sb.toString();
    }
}
