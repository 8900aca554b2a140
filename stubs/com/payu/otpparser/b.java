package com.payu.otpparser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the PayU OTP parser's SMS-retrieved receiver: reports each broadcast to its handler. */
public final class b extends BroadcastReceiver {
    private final OtpHandler handler;

    public b(OtpHandler handler) { this.handler = handler; }

    @Override public void onReceive(Context context, Intent intent) { handler.h("sms_retrieved"); }
}
