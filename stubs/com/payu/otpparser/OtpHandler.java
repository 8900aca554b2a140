package com.payu.otpparser;

import android.content.Context;

/**
 * Stand-in for the PayU OTP parser (SMS consent reader; the SDK is not served here): a = the
 * context it registers with, c_3 = its SMS receiver, h(event) reports a consent event.
 */
public class OtpHandler {
    public final Context a;
    public b c_3;
    public String lastEvent;

    public OtpHandler(Context context) { this.a = context; }

    public void h(String event) {
        lastEvent = event;
        a_2.a("otp event: " + event);
    }
}
