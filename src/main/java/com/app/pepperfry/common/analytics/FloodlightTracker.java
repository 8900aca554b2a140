/*
 * Sends conversion events to the Tag Manager data layer as flat key-value maps. pushDataLayerEvent
 * combines an EcommerceItemData with the stored user gender and pincode into one data-layer push,
 * and track only forwards to it. pushFloodlightPurchase condenses a finished order into one such
 * item by joining the fields of every cart line with "|", then pushes it under the event name
 * "floodlightPurchase".
 */
package com.app.pepperfry.common.analytics;

import android.content.Context;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.data.observables.CartItemModel;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Map;

public final class FloodlightTracker {
    /**
     * Read once at class load, so PfApplication.instance must already exist before this class is
     * first touched.
     */
    public static Context appContext = PfApplication.instance.getApplicationContext();

    public static void track(String event, EcommerceItemData data) {
        pushDataLayerEvent(event, data);
    }

    /**
     * data is dereferenced for every field, so it must not be null. A missing user or gender
     * yields an empty "gender", and "color" is always empty.
     */
    public static void pushDataLayerEvent(String event, EcommerceItemData data) {
        TagManager tagManager = TagManager.getInstance(PfApplication.instance.getApplicationContext());
        DataLayer dataLayer = tagManager.getDataLayer();
        String gender = PreferenceUtils.getUser() != null && PreferenceUtils.getUser().getGender() != null ? PreferenceUtils.getUser().getGender().toUpperCase() : "";

        // Build data collection.
        Map<String, Object> eventMap = DataLayer.mapOf(
                "event", event,
                "quantity", data.quantity,
                "revenue", data.revenue,
                "orderID", data.orderId,
                "SKU", data.sku,
                "city", PreferenceUtils.getString("pincode"),
                "device", "Android",
                "productcategory", data.productCategory,
                "productbrand", data.productBrand,
                "producttype", data.productType,
                "productgroup", data.productGroup,
                "pagetype", data.pageType,
                "gender", gender,
                "color", "",
                "ourprice", data.ourPrice,
                "youpay", data.youPay,
                "couponcode", data.couponCode,
                "shippingdate", data.shippingDate,
                "paymentmethod", data.paymentMethod,
                "retailprice", data.retailPrice);

        dataLayer.push(eventMap);

        dataLayer.toString();
    }

    public static void pushFloodlightPurchase(OrderStatusResponse orderDetailsModel) {

        StringBuilder cartIdS = new StringBuilder();
        StringBuilder brandNameS = new StringBuilder();
        StringBuilder price = new StringBuilder();
        StringBuilder category = new StringBuilder();
        StringBuilder shipDate = new StringBuilder();

        // Falls back to the literal "None" when no coupon code is stored.
        String coupon = StringUtils.isNotEmpty(PreferenceUtils.getString("coupon_code")) ? PreferenceUtils.getString("coupon_code") : "None";

        for (int i = 0; i < orderDetailsModel.getItems().size(); i++) {
            // Each element of getItems() must be a CartItemModel or the cast throws.
            CartItemModel cartItemModel = (CartItemModel) orderDetailsModel.getItems().get(i);

            cartIdS.append(cartItemModel.getItemId());
            brandNameS.append(cartItemModel.getBrandName());
            // priceStart marks where this item's price begins, so the offer-price branch below
            // truncates only this item's text and keeps earlier items and separators. Example:
            // with "500|" already built and an item of total 800 and offer 720, the builder goes
            // to "500|800", back to "500|", and ends as "500|720".
            int priceStart = price.length();
            price.append(cartItemModel.getTotalPrice());
            category.append(cartItemModel.getCategory());
            shipDate.append(cartItemModel.getShipDate());

            if (cartItemModel.getOfferPrice() > 0) {
                price.setLength(priceStart);
                price.append(cartItemModel.getOfferPrice());
            }

            // Separators go between items, not after the last one, so two items give "101|102". An
            // empty item list leaves every string empty and sends a quantity of "0".
            if (i < orderDetailsModel.getItems().size() - 1) {
                cartIdS.append("|");
                brandNameS.append("|");
                price.append("|");
                category.append("|");
                shipDate.append("|");
            }
        }

        // The joined price string is passed twice, and the page type is fixed to "order
        // confirmation".
        pushDataLayerEvent("floodlightPurchase", new EcommerceItemData(String.valueOf(orderDetailsModel.getItems().size()), String.valueOf(orderDetailsModel.getOrderTotal()),
                orderDetailsModel.getOrderId(), cartIdS.toString(), category.toString(), brandNameS.toString(), "", "", "order confirmation", "", price.toString(), coupon
                , shipDate.toString(), orderDetailsModel.getPaymentMethod(), price.toString()));
    }
}
