package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the PayU India SDK's config: a = post data, b = environment (0 live, 2 test). */
public class f implements Parcelable {
    public String a;
    public int b;

    public f() {}

    protected f(Parcel in) { a = in.readString(); b = in.readInt(); }

    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(a); dest.writeInt(b); }

    @Override public int describeContents() { return 0; }

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override public f createFromParcel(Parcel in) { return new f(in); }
        @Override public f[] newArray(int size) { return new f[size]; }
    };
}
