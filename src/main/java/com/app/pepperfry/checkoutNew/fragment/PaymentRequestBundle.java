/*
 * Holds the PayU objects and the payment option gathered for one payment until PayU's details
 * listener answers. It then builds the post string from them and opens the PayU screen through the
 * fragment.
 */
package com.app.pepperfry.checkoutNew.fragment;

import com.app.pepperfry.checkoutNew.model.PaymentOption2;

public final class PaymentRequestBundle implements com.payu.india.Interfaces.PaymentRelatedDetailsListener {
    public final com.payu.india.Model.e payuResponse;
    public final com.payu.india.Model.h payuHash;
    public final PaymentOption2 paymentModel;
    public final com.payu.india.Model.f payuConfig;
    public final CheckoutBaseFragment fragment;

    public PaymentRequestBundle(com.payu.india.Model.e payuResponse, com.payu.india.Model.h payuHash, PaymentOption2 paymentModel,
                                com.payu.india.Model.f payuConfig, CheckoutBaseFragment fragment) {
        this.payuResponse = payuResponse;
        this.payuHash = payuHash;
        this.paymentModel = paymentModel;
        this.payuConfig = payuConfig;
        this.fragment = fragment;
    }

    /** The PayU task's answer: the payment (its transaction, key, payment hash and amount) goes on to the gateway's pages. */
    @Override
    public void onPaymentRelatedDetailsResponse(com.payu.india.Model.e details) {
        // The four key=value pairs are joined with & in a fixed order, for example
        // txnid=T1&key=K&hash=H&amount=100.0. The result is stored in payuConfig.a before the
        // string and payuConfig are both passed to openPayuActivity.
        payuConfig.a = "txnid=" + payuResponse.b + "&key=" + payuResponse.a + "&hash=" + payuHash.a + "&amount=" + payuResponse.c;
        fragment.openPayuActivity(payuConfig.a, payuConfig);
    }
}
