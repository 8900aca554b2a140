package com.payu.upisdk;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.SampayWrapper;

/** Stand-in for the PayU UPI SDK's shared state (one instance). */
public enum UpiSdkState {
    SINGLETON;

    public PayUUPICallback callback;
    public UpiConfig upiConfig;
    public String returnUrl;
    public Object dialogSettings;
    public SampayWrapper sampayWrapper;
}
