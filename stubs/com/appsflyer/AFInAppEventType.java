package com.appsflyer;

/** Stand-in for the AppsFlyer SDK, which no registry here serves: event names. */
public final class AFInAppEventType {
    private AFInAppEventType() {}
    public static final String ADD_TO_CART = "af_add_to_cart";
    public static final String PURCHASE = "af_purchase";
}
