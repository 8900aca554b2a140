/*
 * An immutable record of strings, longs, an int and booleans that Android can pass between
 * processes as a Parcel. The first constructor requires a non-empty a and turns an empty b into
 * null. The second stores every argument unchanged and takes them in the same order as the ids
 * that writeToParcel writes.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import ch.qos.logback.core.joran.conditional.f;
import com.google.android.gms.common.internal.Preconditions;

public final class p3 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
    /**
     * Android's Parcelable contract requires a public static field with this name to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<p3> CREATOR = new q3();
    public final String a;
    public final String b;
    public final String c;
    public final long j;
    public final String d;
    public final long e;
    public final long f_3;
    public final String g;
    public final boolean h;
    public final boolean i;
    public final String k;
    public final long l;
    public final long m;
    public final int n;
    public final boolean o;
    public final boolean p_2;
    public final boolean q;
    public final String E;

    public p3(String a, String b, String c,
            long j, String d, long e,
            long f_3, String g,
            boolean h, boolean i,
            String k, long l, long m,
            int n, boolean o, boolean p_2,
            boolean q, String E) {
        // Throws when a is null or empty, so no instance built by this constructor lacks an a.
        Preconditions.checkNotEmpty(a);
        this.a = a;
        // An empty value is stored as null.
        this.b = TextUtils.isEmpty(b) ? null : b;
        this.c = c;
        this.j = j;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p_2 = p_2;
        this.q = q;
        this.E = E;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned here is passed to the final call below, so those two calls must stay
        // paired around the field writes.
        int start = f.I(out, 20293);
        f.E(out, 2, this.a);
        f.E(out, 3, this.b);
        f.E(out, 4, this.c);
        f.E(out, 5, this.d);
        f.C(out, 6, this.e);
        f.C(out, 7, this.f_3);
        f.E(out, 8, this.g);
        f.t(out, 9, this.h);
        f.t(out, 10, this.i);
        // j is written with id 11, between the booleans and k, although the first constructor
        // takes it right after c.
        f.C(out, 11, this.j);
        f.E(out, 12, this.k);
        f.C(out, 13, this.l);
        f.C(out, 14, this.m);
        f.A(out, 15, this.n);
        f.t(out, 16, this.o);
        f.t(out, 17, this.p_2);
        f.t(out, 18, this.q);
        f.E(out, 19, this.E);
        f.J(out, start);
    }

    /**
     * Unlike the first constructor, this one does not check a and keeps an empty b as it is.
     */
    public p3(String a, String b, String c, String d, long e, long f_3, String g, boolean h, boolean i, long j, String k, long l, long m, int n, boolean o, boolean p_2, boolean q, String E) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.j = j;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p_2 = p_2;
        this.q = q;
        this.E = E;
    }
}
