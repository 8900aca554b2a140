/*
 * Gson model of a cart-change answer: the cart's items, amounts, coupon, cashback, EMI details and
 * notes after an add, move or removal. Only removedItems has a getter; Gson fills the other fields
 * by reflection.
 */
package com.app.pepperfry.productactions.models;

import com.app.pepperfry.cart.models.cart_models.CashbackModel;
import com.app.pepperfry.cart.models.cart_models.NoCostEmiModel;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.app.pepperfry.data.observables.B2BDetailsModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CouponInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CartActionResponse {
    @SerializedName("b2b_details")
    private B2BDetailsModel b2bDetails;
    /**
     * A primitive float, so a missing amount_payable reads as 0 rather than null.
     */
    @SerializedName("amount_payable")
    private float amountPayable;
    @SerializedName("cart_items")
    private List<CartItemModel> cartItems;
    @SerializedName("cashback")
    private CashbackModel cashback;
    @SerializedName("cod_note")
    private String codNote;
    @SerializedName("coupon")
    private CouponInfo coupon;
    @SerializedName("coupon_cashback")
    private CouponCashbackModel couponCashback;
    @SerializedName("gift_registry_note")
    private String giftRegistryNote;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("no_cost_emi")
    private NoCostEmiModel noCostEmi;
    /**
     * Unlike the other keys, this one is camelCase and must match the answer's field name exactly.
     */
    @SerializedName("priceSummary")
    private ArrayList<PriceSummary> priceSummary;
    @SerializedName("removed_items")
    private ArrayList<String> removedItems;

    public final ArrayList<String> getRemovedItems() {
        // Null when the answer lacks removed_items.
        return this.removedItems;
    }
}
