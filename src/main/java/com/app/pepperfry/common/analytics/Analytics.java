/*
 * Static holder of application contexts and a user id for analytics calls, plus wrappers that
 * forward events to AnalyticsTracker. The three context fields start as PfApplication.instance's
 * application context when the class loads, or null if that instance is not set yet. initialize
 * replaces all three and the user id, while initAppsFlyer changes only appsFlyerContext and the
 * user id. The map builders return new HashMaps of af_ keys with the currency fixed to INR. The
 * wishlist methods record entries under the kinds wishlist_add or wishlist_remove.
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;

import java.util.HashMap;

/** Contexts and event maps for the attribution and Segment calls, plus wishlist/browse events. */
public final class Analytics {
    /**
     * Set once at class load; stays null until initialize runs if the application instance did not
     * exist then.
     */
    public static Context context = applicationContext();
    public static Context appContext = context;
    public static Context appsFlyerContext = context;
    public static String appsUserId;
    public static String currentCategory;

    static Context applicationContext() {
        return PfApplication.instance == null ? null : PfApplication.instance.getApplicationContext();
    }

    public static void initialize(Context ctx) {
        // ctx must be non-null or this throws. Storing the application context keeps these static
        // fields from holding an activity.
        context = appContext = appsFlyerContext = ctx.getApplicationContext();
        appsUserId = PreferenceUtils.getUserId();
    }

    public static void initAppsFlyer(Context ctx) {
        // A null ctx keeps the previous context but still refreshes the user id.
        if (ctx != null) appsFlyerContext = ctx.getApplicationContext();
        appsUserId = PreferenceUtils.getUserId();
    }

    public static com.segment.analytics.Analytics with(Context ctx) {
        return com.segment.analytics.Analytics.with(ctx);
    }

    public static void trackEvent(Object action, Object category, Object label, Object screen) {
        AnalyticsTracker.trackEvent(action, category, label, screen);
    }

    /**
     * The Context argument is unused; this records the same entry as the Object overload.
     */
    public static void trackEvent(Context ctx, String action, String category, String label, String screen) {
        AnalyticsTracker.trackEvent(action, category, label, screen);
    }

    public static void trackScreenView(String screen) { AnalyticsTracker.trackScreenView(screen); }

    public static void trackFailure(String orderId, String message) {
        // Recorded as kind order_failure, with the order id before the message.
        AnalyticsTracker.record("order_failure", orderId, message);
    }

    /** The attribution values of a product added to the cart. */
    public static HashMap<String, Object> getParams(String sku, Object category, String productId, Object name, Object quantity) {
        // Values go in as given; HashMap allows nulls, so a null argument is stored as a null
        // value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("af_content_id", sku);
        params.put("af_content_type", category);
        params.put("af_product_id", productId);
        params.put("af_content", name);
        params.put("af_quantity", quantity);
        params.put("af_currency", "INR");
        return params;
    }

    /**
     * Same shape as getParams, but with af_price in place of af_product_id and the quantity boxed
     * from an int.
     */
    public static HashMap<String, Object> getProductEventMap(Object price, String category, Object sku, Object name, int quantity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("af_price", price);
        params.put("af_content_type", category);
        params.put("af_content_id", sku);
        params.put("af_content", name);
        params.put("af_quantity", quantity);
        params.put("af_currency", "INR");
        return params;
    }

    public static void logWishlistAdd(String categoryId, Object category, String productId, Object name, int quantity) {
        AnalyticsTracker.record("wishlist_add", categoryId, category, productId, name, quantity);
    }

    public static void logWishlistRemove(String categoryId, Object category, String productId, Object name) {
        AnalyticsTracker.record("wishlist_remove", categoryId, category, productId, name);
    }

    public static void trackAddToWishlist(String price, String category, String productId, Object name, int quantity) {
        // Records the same wishlist_add kind as logWishlistAdd, with the first argument in the
        // first position.
        AnalyticsTracker.record("wishlist_add", price, category, productId, name, quantity);
    }

    public static void trackWishlistEvent(String price, String category, String productId, Object name) {
        AnalyticsTracker.record("wishlist_remove", price, category, productId, name);
    }

    public static void trackRemoveFromWishlist(Object price, String category, Object sku, Object name) {
        AnalyticsTracker.record("wishlist_remove", price, category, sku, name);
    }
}
