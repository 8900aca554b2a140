package com.payu.upisdk.wrapper;

import android.app.Activity;
import com.payu.upisdk.bean.UpiConfig;

/** Stand-in for the PayU PhonePe module, which is not bundled: making a payment fails. */
public class PhonePeWrapper {
    public void makePayment(Activity activity, UpiConfig config) {
        throw new IllegalStateException("PhonePe module is not available");
    }
}
