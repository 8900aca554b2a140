package com.facebook.internal;

/**
 * Minified SDK-internal task owner as its posted lambda (parked in the app, OtpVisibilityRunnable's
 * default branch) sees it: g runs the owner's pending work. The SDK's own copy is not public.
 */
public abstract class k {
    protected abstract void b();

    public static void g(k target) {
        target.b();
    }
}
