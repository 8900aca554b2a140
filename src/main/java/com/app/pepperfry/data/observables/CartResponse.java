package com.app.pepperfry.data.observables;

import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The cart as sent back after an action on it (coupon, item update, move to wishlist). */
public class CartResponse {
    @SerializedName("cart_id")
    private String cartId;
    @SerializedName("cart_items")
    private List<CartItemModel> cartItems;
    @SerializedName("coupon")
    private CouponInfo coupon;
    @SerializedName("coupon_cashback")
    private CouponCashbackModel cashback;
    @SerializedName("coupon_category")
    private String couponCategory;
    @SerializedName("coupon_sub_category")
    private String couponSubCategory;
    @SerializedName("moved_items")
    private ArrayList<String> movedItems;
    @SerializedName("coupon_codes")
    private ArrayList<String> couponCodes;
    @SerializedName("suggestions")
    private List<CartItemModel> suggestions;

    public final String getCartId() {
        return cartId;
    }

    public final List<CartItemModel> getCartItems() {
        return cartItems;
    }

    /** The cart's items; null when the answer carries no cart. */
    public final List<CartItemModel> getCartData() {
        return cartItems;
    }

    /** The ids of the items now in the cart. */
    public final ArrayList<String> getItemIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (cartItems != null) {
            for (CartItemModel item : cartItems) {
                ids.add(item.getItemId());
            }
        }
        return ids;
    }

    /** The product ids in the cart; a cart item's id is its product's id. */
    public final ArrayList<String> getProductIds() {
        return getItemIds();
    }

    public final CouponInfo getCouponInfo() {
        return coupon;
    }

    public final CouponCashbackModel getCashback() {
        return cashback;
    }

    public final String getCouponCategory() {
        return couponCategory;
    }

    public final String getCouponSubCategory() {
        return couponSubCategory;
    }

    /** The codes of the coupons the cart may use. */
    public final ArrayList<String> getCouponCodes() {
        return couponCodes;
    }

    /** Products suggested with the cart. */
    public final List<CartItemModel> getSuggestions() {
        return suggestions;
    }

    public final ArrayList<String> getMovedItems() {
        return movedItems;
    }
}
