package com.payu.india.Payu;

import android.content.Context;

/** Stand-in for the PayU India SDK's singleton: b = the instance, made with the app's context. */
public class a_2 {
    public static volatile a_2 b;
    public final Context a;

    public a_2(Context context) { this.a = context.getApplicationContext(); }

    /**
     * Runs a payment (the post data of its config: key=value pairs joined by &amp;). No gateway can be reached
     * here, so every payment ends unpaid: the answer is the gateway's JSON response for its transaction,
     * with status "failure".
     */
    public static String pay(com.payu.india.Model.f config) {
        String txnId = "";
        for (String pair : (config == null || config.a == null ? "" : config.a).split("&")) {
            if (pair.startsWith("txnid=")) txnId = pair.substring("txnid=".length());
        }
        try {
            return new org.json.JSONObject().put("txnid", txnId).put("status", "failure")
                    .put("unmappedstatus", "userCancelled").put("field9", "no payment gateway here: not paid").toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
