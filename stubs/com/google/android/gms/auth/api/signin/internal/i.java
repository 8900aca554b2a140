package com.google.android.gms.auth.api.signin.internal;

/** Minified sign-in helper of play-services-auth: a = its logger. */
public final class i {
    private i() {}

    public static final com.google.android.gms.common.logging.Logger a = new com.google.android.gms.common.logging.Logger("GoogleSignInCommon");
}
