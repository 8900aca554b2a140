package com.payu.india.Interfaces;

/** Stand-in for the PayU India SDK's listener of the payment-related-details task (its answer: the payment's details). */
public interface PaymentRelatedDetailsListener {
    void onPaymentRelatedDetailsResponse(com.payu.india.Model.e details);
}
