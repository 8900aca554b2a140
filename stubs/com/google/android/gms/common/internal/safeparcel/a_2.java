package com.google.android.gms.common.internal.safeparcel;

/** Minified name of com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable. */
public abstract class a_2 extends AbstractSafeParcelable {
}
