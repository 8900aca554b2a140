/*
 * Parcelable bundle of fourteen values: a LatLng, two strings, an optional binder-backed holder,
 * seven floats and three booleans. writeToParcel emits them under field ids 2 to 15 in the order
 * of the long constructor's parameters. The creator g reads the same ids back and calls that
 * constructor, so the ids on both sides must stay in step.
 */
package com.google.android.gms.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class c extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<c> CREATOR = new g();
    /**
     * These initial values apply only to the no-argument constructor, because the long constructor
     * overwrites every field. For absent ids 6, 7 and 9, g supplies 0, 0 and false rather than
     * 0.5, 1.0 and true.
     */
    public float m = 1.0f;
    public float e = 0.5f;
    public float f_3 = 1.0f;
    public a_2 d;
    public float k = 0.5f;
    public float l = 0.0f;
    public boolean i = false;
    public boolean g;
    public LatLng a;
    public float j = 0.0f;
    public String c;
    public String b_3;
    public boolean h = true;
    public float n;

    public c() {
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        int start = ch.qos.logback.core.joran.conditional.f.I(out, 20293);
        ch.qos.logback.core.joran.conditional.f.D(out, 2, this.a, flags);
        ch.qos.logback.core.joran.conditional.f.E(out, 3, this.b_3);
        ch.qos.logback.core.joran.conditional.f.E(out, 4, this.c);
        a_2 holder = this.d;
        // A missing holder is written as a null binder under id 5, which the long constructor
        // turns back into a null d.
        IBinder iBinder = null;
        if (holder != null) {
            iBinder = holder.a.asBinder();
        }
        ch.qos.logback.core.joran.conditional.f.z(out, 5, iBinder);
        ch.qos.logback.core.joran.conditional.f.x(out, 6, this.e);
        ch.qos.logback.core.joran.conditional.f.x(out, 7, this.f_3);
        ch.qos.logback.core.joran.conditional.f.t(out, 8, this.g);
        ch.qos.logback.core.joran.conditional.f.t(out, 9, this.h);
        ch.qos.logback.core.joran.conditional.f.t(out, 10, this.i);
        ch.qos.logback.core.joran.conditional.f.x(out, 11, this.j);
        ch.qos.logback.core.joran.conditional.f.x(out, 12, this.k);
        ch.qos.logback.core.joran.conditional.f.x(out, 13, this.l);
        ch.qos.logback.core.joran.conditional.f.x(out, 14, this.m);
        ch.qos.logback.core.joran.conditional.f.x(out, 15, this.n);
        ch.qos.logback.core.joran.conditional.f.J(out, start);
    }

    public c(LatLng latLng, String text3, String text4, IBinder binder, float value6, float value7, boolean flag8, boolean flag9, boolean flag10, float value11, float value12, float value13, float value14, float value15) {
        this.a = latLng;
        this.b_3 = text3;
        this.c = text4;
        if (binder == null) {
            this.d = null;
        } else {
            // A non-null binder is converted with H0 and kept in an a_2. writeToParcel later sends
            // that wrapped object's asBinder() under id 5.
            this.d = new a_2(com.google.android.gms.dynamic.b.a_2.H0(binder));
        }
        this.e = value6;
        this.f_3 = value7;
        this.g = flag8;
        this.h = flag9;
        this.i = flag10;
        this.j = value11;
        this.k = value12;
        this.l = value13;
        this.m = value14;
        this.n = value15;
    }
}
