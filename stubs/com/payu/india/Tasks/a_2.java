package com.payu.india.Tasks;

import com.payu.india.Model.f;

/**
 * Stand-in for the PayU India SDK's payment-options task. No PayU server can be reached here, so
 * executing it fetches nothing and no payment is made (unpaid): its listener hears of no saved cards
 * or offers, and the payment goes on to the gateway's pages (which answer unpaid).
 */
public class a_2 {
    public final Object listener;

    public a_2(Object listener) { this.listener = listener; }

    public void execute(f postData) {
        android.util.Log.w("PayU", "payment gateway not available");
        if (listener instanceof com.payu.india.Interfaces.PaymentRelatedDetailsListener) {
            ((com.payu.india.Interfaces.PaymentRelatedDetailsListener) listener).onPaymentRelatedDetailsResponse(new com.payu.india.Model.e());
        }
    }
}
