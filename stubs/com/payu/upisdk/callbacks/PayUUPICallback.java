package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

/** Stand-in for the PayU UPI SDK's merchant callback. */
public interface PayUUPICallback {
    void onPaymentSuccess(String payuResult, String merchantResult);
    void onPaymentFailure(String payuResult, String merchantResult);
    void onUpiErrorReceived(int code, String errorMessage);
    void onCommandResponse(String response, String command);
    void isPaymentOptionAvailable(boolean available, PaymentOption option);
}
