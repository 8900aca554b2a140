package com.app.pepperfry.checkoutNew.fragment;

import com.app.pepperfry.checkoutNew.model.PaymentOption2;

/**
 * Keeps the PayU objects, the chosen payment option and the fragment together as one value. All
 * fields are final and set only in the constructor.
 */
public final class PaymentRequestBundle {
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
}
