package com.payu.upisdk.upiinterface;

import com.payu.upisdk.upiintent.UpiPaymentResponse;

/** Stand-in for the PayU UPI SDK's response listener (gets the initiate answer, or null). */
public interface UpiResponseListener {
    void onResponse(UpiPaymentResponse response);
}
