package com.payu.upisdk.wrapper;

import android.app.Activity;
import com.payu.upisdk.bean.UpiConfig;

/** Stand-in for the PayU Google Pay module, which is not bundled: making a payment fails. */
public class TezWrapper {
    public void makePayment(Activity activity, UpiConfig config) {
        throw new IllegalStateException("Google Pay module is not available");
    }
}
