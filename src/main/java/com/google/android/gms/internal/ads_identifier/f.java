package com.google.android.gms.internal.ads_identifier;

import android.os.Bundle;
import com.app.pepperfry.application.PfApplication;

/**
 * R8-merged statics parked under this name: the app's Facebook commerce events. p = added to
 * cart, q = added to wishlist; each carries the product name and id, in INR, summing the price.
 */
public final class f {
    private f() {}

    public static void p(String name, String productId, String price) { log("fb_mobile_add_to_cart", name, productId, price); }

    public static void q(String name, String productId, String price) { log("fb_mobile_add_to_wishlist", name, productId, price); }

    private static void log(String event, String name, String productId, String price) {
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", name);
        params.putString("fb_content_id", productId);
        double value = 0;
        try {
            value = price == null ? 0 : Double.parseDouble(price.replace(",", ""));
        } catch (NumberFormatException ignored) {
        }
        PfApplication.Companion.getFacebookLogger().logEvent(event, value, params);
    }
}
