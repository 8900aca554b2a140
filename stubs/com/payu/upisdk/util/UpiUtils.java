package com.payu.upisdk.util;

import android.content.Context;
import android.net.Uri;
import com.payu.upisdk.PaymentOption;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the PayU UPI SDK's helpers: post-data parsing, UPI links, analytics events. */
public class UpiUtils {
    /** "a=1&b=2" -> {a=1, b=2} (values URL-decoded). */
    public static HashMap<String, String> parsePostData(String postData) {
        HashMap<String, String> map = new HashMap<>();
        if (postData == null) return map;
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
        }
        return map;
    }

    public String getValueFromPostData(String postData, String key) { return parsePostData(postData).get(key); }

    /** The option the post data asks for (bankcode), UPI intent when none matches. */
    public PaymentOption getPaymentOption(String postData) {
        String code = getValueFromPostData(postData, "bankcode");
        if ("TEZ".equalsIgnoreCase(code)) return PaymentOption.TEZ;
        if ("PPINTENT".equalsIgnoreCase(code)) return PaymentOption.PHONEPE;
        return PaymentOption.UPI_INTENT;
    }

    public String getUpiIntentUri(String vpa, String name, String amount, String txnId, String referenceId) {
        return new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", vpa).appendQueryParameter("pn", name)
                .appendQueryParameter("am", amount).appendQueryParameter("tr", referenceId).appendQueryParameter("tn", txnId)
                .appendQueryParameter("cu", "INR").build().toString();
    }

    /** No payment app SDK (Google Pay, PhonePe) is bundled here. */
    public static boolean isPaymentOptionSupported(PaymentOption option) { return false; }

    /** The "result" part of a verify answer ("" when there is none). */
    public static String extractResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return json.has("result") ? json.get("result").toString() : "";
        } catch (JSONException | NullPointerException e) {
            return "";
        }
    }

    public static String buildAnalyticsEvent(Context context, String tag, String message, String key, String txnId) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_key", tag).put("event_value", message).put("merchant_key", key).put("txnid", txnId)
                    .put("package_name", context.getPackageName()).put("ts", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }
}
