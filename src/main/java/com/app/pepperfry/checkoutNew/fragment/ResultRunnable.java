/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 reads a PayU result from an
 * ActivityResult and opens the order status screen on the checkout fragment. Any other kind
 * refreshes a Facebook access token. target and host are cast according to kind, so each must hold
 * the type its case expects.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.json.JSONObject;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object host;

    @Override public final void run() {
        // failed starts true and is cleared on every path in case 0 except one: the response
        // string is present but neither txnid lookup succeeds.
        boolean failed = true;
        switch (kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) target;
                CheckoutBaseFragment this$0 = (CheckoutBaseFragment) host;
                int i = CheckoutBaseFragment.DEFAULT_FLAG;
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
                Intent intent = activityResult.getData();
                String str;
                if (intent == null) {
                    str = null;
                } else {
                    str = intent.getStringExtra("payu_response");
                }
                boolean cardFailed = false;
                String orderId = "";
                // A missing intent or payu_response extra does not count as failure. The order
                // status opens with an empty order id and both flags false.
                if (str != null) {
                    try {
                        // A top-level txnid is tried first, then one nested under result. For
                        // example, {"result":{"txnid":"T9"}} fails the first lookup and gives
                        // orderId T9 with cardFailed true and failed false.
                        String txnId = new JSONObject(str).getString("txnid");
                        ch.qos.logback.core.pattern.util.b.l(txnId, "payUMain.getString(PayU.PAYU_TXN_ID)");
                        orderId = txnId;

                        failed = false;
                    } catch (Exception e) {
                        try {
                            String txnId = new JSONObject(str).getJSONObject("result").getString("txnid");
                            ch.qos.logback.core.pattern.util.b.l(txnId, "payUUPIResult.getString(PayU.PAYU_TXN_ID)");
                            orderId = txnId;
                            cardFailed = true;
                            failed = false;
                        } catch (Exception ignored) {

                        }
                    }
                } else {
                    failed = false;
                }
                // If both lookups throw, orderId stays empty and failed stays true. The raw string
                // is passed along in every case, including null.
                this$0.openOrderStatus(orderId, failed, cardFailed, str);
                break;
            default:
                // The SDK's posted token refresh (run on the main thread).
                com.facebook.AccessTokenManager receiver = (com.facebook.AccessTokenManager) target;
                com.facebook.AccessToken.AccessTokenRefreshCallback a_3 = (com.facebook.AccessToken.AccessTokenRefreshCallback) host;
                ch.qos.logback.core.pattern.util.b.m(receiver, "this$0");

                receiver.refreshCurrentAccessToken(a_3);
                break;
        }
    }

    public ResultRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.host = obj2;
    }
}
