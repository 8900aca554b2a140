package com.google.android.gms.auth.api.signin;

import android.content.Context;

/** Stand-in for play-services-auth's GoogleSignIn (not served here): the client it gives never signs in. */
public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) { return new GoogleSignInClient(context, options); }
}
