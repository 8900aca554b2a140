package net.calnero.paytm.nativesdk;

import android.content.Context;
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;

/** Stand-in for the Paytm-like SDK instance, made by its Builder (see BasePaytmSDK: payments end unpaid). */
public class PaytmSDK extends BasePaytmSDK {
    public final String mid, orderId, txnToken, callbackUrl;
    public final double amount;

    PaytmSDK(Builder b) {
        super(b.callback);
        mid = b.mid; orderId = b.orderId; txnToken = b.txnToken; amount = b.amount; callbackUrl = b.callbackUrl;
    }

    public static class Builder {
        final Context context;
        final String mid, orderId, txnToken;
        final double amount;
        final PaytmSDKCallbackListener callback;
        String callbackUrl;

        public Builder(Context context, String mid, String orderId, String txnToken, double amount, PaytmSDKCallbackListener callback) {
            this.context = context; this.mid = mid; this.orderId = orderId; this.txnToken = txnToken; this.amount = amount; this.callback = callback;
        }

        public Builder setMerchantCallbackUrl(String url) { callbackUrl = url; return this; }

        public PaytmSDK build() { return new PaytmSDK(this); }
    }
}
