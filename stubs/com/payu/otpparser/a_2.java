package com.payu.otpparser;

/** Stand-in for the PayU OTP parser's logger (the SDK is not served here): a = the instance, a(msg) logs. */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    public static void a(String message) { android.util.Log.d("PayuOtpParser", message); }
}
