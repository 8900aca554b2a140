package com.google.android.gms.internal.measurement;

/** The PayU crash logger's "tags" model that R8 parked under this name: a = tag map. */
public class l0 {
    public Object a;

    public l0(int unused) {}
}
