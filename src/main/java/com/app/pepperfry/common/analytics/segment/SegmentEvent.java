/*
 * Lists the event types, and each constant carries the display name that getEventName returns. For
 * example, ADD_TO_CART gives Product Added To Cart.
 */
package com.app.pepperfry.common.analytics.segment;

/**
 * SegmentData.equals compares these constants by identity. Their declared order sets ordinal(), so
 * reordering changes ordinals but not event names.
 */
public enum SegmentEvent {
    SIGNED_IN("Signed In"),
    SIGNED_UP("Signed Up"),
    REG_FORM_IMPRESSION("Reg Form Impression"),
    REG_FORM_CLOSED("Reg Form Closed"),
    SIGNED_OUT("Signed Out"),
    REG_FORM_OPENED("Reg Form Opened"),
    ADD_TO_CART("Product Added To Cart"),
    REMOVE_FROM_CART("Product Removed From Cart"),
    ADD_TO_WISHLIST("Product Added To Wishlist"),
    REMOVE_FROM_WISHLIST("Product Removed From Wishlist"),
    PRODUCT_CLICKED("Product Clicked"),
    PRODUCT_VIEWED("Product Viewed"),
    PRODUCT_LIST_VIEWED("Product List Viewed"),
    PRODUCT_DELIVERY_CHECKED("Product Delivery Timeline Checked"),
    PRODUCT_SEARCHED("Products Searched"),
    ADDRESS_SAVED("Address Saved"),
    EDIT_ADDRESS("Address Edited"),
    DELETE_ADDRESS("Address Deleted"),
    ADDRESS_CHANGED("Address Changed"),
    GST_APPLIED("GST Applied"),
    PRICE_SUMMARY_CLICKED("Price Summary Clicked"),
    OOS_NOTIFY_ME_CLICKED("OOS - Notify Me Clicked"),
    CART_QYANTITY_UPADATED("Cart Quantity Updated"),
    HAMBURGER_INTERACTED("Hamburger Interacted"),
    NAV_BUTTON_CLICKED("Nav Button Clicked"),
    WISHLIST_VIEWED("Wishlist Viewed"),
    CART_DELIVERY_CHECKED("Cart Delivery Timeline Checked"),
    CART_VIEWED("Cart Viewed"),
    CHECKOUT_STARTED("Checkout Started"),
    CHECKOUT_STEP_COMPLETED("Checkout Step Completed"),
    COUPON_APPLIED("Coupon Applied"),
    COUPON_DENIED("Coupon Denied"),
    COUPON_LIST_VIEWED("Coupon List Viewed"),
    COUPON_REMOVED("Coupon Removed"),
    PAYMENT_OPTION_VIEWED("Payment Options Viewed"),
    PAYMENT_RETRY_CLICKED("Payment Retry Clicked"),
    PAYMENT_FAILED("Payment Failed"),
    PLACE_ORDER_AGAIN_CLICKED("Place Order Again Clicked"),
    BUY_ON_PHONE("Buy On Phone");
    
    /**
     * Fixed per constant when the enum is initialised and never reassigned.
     */
    private final String eventName;

    private SegmentEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the display text, which differs from name(). For example, CHECKOUT_STARTED gives
     * Checkout Started, while name() gives CHECKOUT_STARTED.
     */
    public final String getEventName() {
        return this.eventName;
    }
}
