package com.google.android.gms.auth.api.signin.internal;

/** Minified sign-in helper of play-services-auth: a = its logger. */
public final class i {
    private i() {}

    public static final com.google.android.gms.common.logging.a_2 a = new com.google.android.gms.common.logging.a_2("GoogleSignInCommon");
}
