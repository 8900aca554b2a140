/*
 * Holds the fifteen values of one e-commerce data-layer event as immutable strings, set once by
 * the constructor and read straight from the public final fields.
 */
package com.app.pepperfry.common.analytics;

/** The values of one e-commerce data-layer event (product view or purchase). */
public final class EcommerceItemData {
    /**
     * Quantity and the amounts below are kept as text exactly as given; nothing here parses,
     * checks or formats them, and any of them may be null.
     */
    public final String quantity;
    public final String revenue;
    public final String orderId;
    public final String sku;
    public final String productCategory;
    public final String productBrand;
    public final String productType;
    public final String productGroup;
    public final String pageType;
    public final String ourPrice;
    public final String youPay;
    public final String couponCode;
    public final String shippingDate;
    public final String paymentMethod;
    public final String retailPrice;

    /**
     * Every parameter is a String and they are assigned by position, so a call that swaps two
     * arguments still compiles; keep call sites in this exact order.
     */
    public EcommerceItemData(String quantity, String revenue, String orderId, String sku, String productCategory, String productBrand, String productType, String productGroup, String pageType, String ourPrice, String youPay, String couponCode, String shippingDate, String paymentMethod, String retailPrice) {
        this.quantity = quantity;
        this.revenue = revenue;
        this.orderId = orderId;
        this.sku = sku;
        this.productCategory = productCategory;
        this.productBrand = productBrand;
        this.productType = productType;
        this.productGroup = productGroup;
        this.pageType = pageType;
        this.ourPrice = ourPrice;
        this.youPay = youPay;
        this.couponCode = couponCode;
        this.shippingDate = shippingDate;
        this.paymentMethod = paymentMethod;
        this.retailPrice = retailPrice;
    }
}
