package com.payu.upisdk.wrapper;

import com.payu.upisdk.callbacks.PayUUPICallback;

/** Stand-in for the PayU Samsung Pay module, which is not bundled: paymentInstance has no makePayment. */
public class SampayWrapper {
    public PayUUPICallback callback;
    public final Object paymentInstance = new Object();
}
