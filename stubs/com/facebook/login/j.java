package com.facebook.login;

/**
 * Minified name of DeviceAuthDialog as its cancel-button lambdas (parked in the app) see it:
 * s3 = onCancel, which the real class keeps protected (reachable from this package).
 */
public class j extends DeviceAuthDialog {
    public static final a_2 O = new a_2();

    /** Minified companion (holds nothing the lambdas use). */
    public static final class a_2 {
    }

    public void s3() {
        onCancel();
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }
}
