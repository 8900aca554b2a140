package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-auth's GoogleSignInAccount (not served here). The stand-in sign-in
 * never yields an account, so none is made outside a parcel.
 */
public class GoogleSignInAccount implements Parcelable {
    private final String idToken;
    private final String email;

    protected GoogleSignInAccount(String idToken, String email) { this.idToken = idToken; this.email = email; }

    public String getIdToken() { return idToken; }

    public String getEmail() { return email; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeString(idToken); out.writeString(email); }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override public GoogleSignInAccount createFromParcel(Parcel in) { return new GoogleSignInAccount(in.readString(), in.readString()); }
        @Override public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
}
