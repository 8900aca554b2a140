package com.facebook;

/**
 * R8-merged statics under the minified name of com.facebook.FacebookSdk: n/s/o_2 = SDK flags (the
 * SDK keeps its own private). The SDK members are called on FacebookSdk itself.
 */
public final class q {
    public static volatile boolean n;
    public static volatile boolean s;
    public static volatile boolean o_2;
    private q() {}
}
