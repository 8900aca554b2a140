package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/** Minified name of GoogleSignInResult (play-services-auth is not served here): a = status, b = the account or null. */
public class b {
    public final Status a;
    public final GoogleSignInAccount b;

    public b(GoogleSignInAccount account, Status status) { this.b = account; this.a = status; }
}
