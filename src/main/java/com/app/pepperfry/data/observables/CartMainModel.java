/*
 * Gson fills the fields from the server's JSON, and the getters and setters pass them through
 * unchanged. The item map and the stock and error checks are computed from items on each call, so
 * nothing cached can go stale, and a caller's changes to a returned map do not reach the cart.
 */
package com.app.pepperfry.data.observables;

import com.app.pepperfry.cart.models.cart_models.BillingAddressModel;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.cart.models.cart_models.ShippingAddress;
import com.app.pepperfry.checkout.models.DeliveryIssue;
import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole cart (cart page, saved address and pincode answers): its items, amounts, coupon,
 * addresses and the errors that block checkout.
 */
public final class CartMainModel {
    @SerializedName("cart_id")
    private String cartId;
    @SerializedName("bag_id")
    public String bagId;
    /**
     * May be null when the key is missing; every method that reads it treats null as an empty
     * cart.
     */
    @SerializedName("cart_items")
    public List<CartItemModel> items;
    /**
     * Taken from the JSON as sent; nothing here counts it from items.
     */
    @SerializedName("items_count")
    public int cartCount;
    @SerializedName("pincode")
    public String pincode;
    /** Set by the address selection call: its message and the pay buttons' labels. */
    @SerializedName("success")
    public String success;
    @SerializedName("prepay_cta_text")
    public String prePayCTAText;
    @SerializedName("postpay_cta_text")
    public String postPayCTAText;
    /**
     * Kept as a raw JsonElement; readers must check whether it is an object, an array or null
     * before use.
     */
    @SerializedName("all_pdp_inventory")
    public JsonElement allPdpInventory;
    @SerializedName("amount_payable")
    private float amountPayable;
    @SerializedName("amount_payable_without_wallet")
    private String amountPayableWithoutWallet;
    @SerializedName("grow_tree_amount")
    private float growTreeAmount;
    /**
     * Key spelled priceSummary in camel case, unlike the other snake_case keys.
     */
    @SerializedName("priceSummary")
    private ArrayList<PriceSummary> priceSummaries;
    @SerializedName("coupon")
    private CouponInfo coupon;
    @SerializedName("coupon_cashback")
    private CouponCashbackModel couponCashback;
    @SerializedName("coupon_category")
    private String couponCategory;
    @SerializedName("coupon_sub_category")
    private String couponSubCategory;
    @SerializedName("cod_note")
    private String codNote;
    @SerializedName("skip_address")
    private boolean skipAddress;
    @SerializedName("delivery_issue")
    private DeliveryIssue deliveryIssue;
    @SerializedName("assembly_error")
    private DeliveryIssue assemblyError;
    @SerializedName("inventory_error")
    private InventoryErrorModel inventoryError;
    @SerializedName("shipping_address")
    private ShippingAddress shippingAddress;
    @SerializedName("billing_address")
    private BillingAddressModel billingAddress;
    @SerializedName("debit_bucket_amount")
    private String debitBucketAmount;
    /**
     * Boxed Float, so an absent key leaves null rather than 0; a Java caller that unboxes
     * getCashbackCreditsUsed or getPromoCreditsUsed without a check throws a NullPointerException.
     */
    @SerializedName("cashback_credits_used")
    private Float cashbackCreditsUsed;
    @SerializedName("promo_credits_used")
    private Float promoCreditsUsed;
    @SerializedName("status_text")
    private String statusText;
    /**
     * Raw JSON objects returned as stored, so a caller that edits one also edits this model's
     * copy.
     */
    @SerializedName("cart_details")
    private JsonObject cartDetails;
    @SerializedName("cart_info")
    private JsonObject cartInfo;

    public final String getCartId() {
        return cartId;
    }

    /** The items keyed by their id, in cart order. */
    public final Map<String, CartItemModel> getCartItemList() {
        // LinkedHashMap keeps item order; a repeated id keeps its first place but takes the later
        // item, so ids A, B, A give {A: third item, B: second item}.
        Map<String, CartItemModel> map = new LinkedHashMap<>();
        if (items != null) {
            for (CartItemModel item : items) {
                map.put(item.getItemId(), item);
            }
        }
        return map;
    }

    /**
     * Builds a new map on each call, exactly as getCartItemList does.
     */
    public final Map<String, CartItemModel> getCartItems() {
        return getCartItemList();
    }

    public final Map<String, CartItemModel> getItemMap() {
        return getCartItemList();
    }

    public final Map<String, CartItemModel> getItemsMap() {
        return getCartItemList();
    }

    public final boolean isAllOutOfStock() {
        // An empty or missing list gives false, so an empty cart never counts as all out of stock.
        if (items == null || items.isEmpty()) {
            return false;
        }
        // Stops at the first item in stock; for example, [out, in, out] returns false on the
        // second item.
        for (CartItemModel item : items) {
            if (item.isInStock()) {
                return false;
            }
        }
        return true;
    }

    public final boolean getHasOutOfStockItems() {
        if (items != null) {
            // True at the first item not in stock; for a non-empty cart, isAllOutOfStock being
            // true implies this, but not the other way round.
            for (CartItemModel item : items) {
                if (!item.isInStock()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether something blocks checkout: an item out of stock or not deliverable, or an inventory or assembly error. */
    public final boolean hasErrors() {
        // The field and stock checks come first, so the map is built and scanned only when none of
        // them found an error.
        if (inventoryError != null || assemblyError != null || getHasOutOfStockItems()) {
            return true;
        }
        // Scans the map rather than items, so among items sharing an id only the last one's
        // deliverability counts.
        for (CartItemModel item : getCartItemList().values()) {
            if (!item.isDeliverable()) {
                return true;
            }
        }
        return false;
    }

    public final float getTotal() {
        return amountPayable;
    }

    public final float getTotalWithGrowTree() {
        // Both amounts default to 0 when absent; for example, 1999.0 payable and 10.0 grow-tree
        // give 2009.0.
        return amountPayable + growTreeAmount;
    }

    public final void setAmountPayable(float amountPayable) {
        this.amountPayable = amountPayable;
    }

    public final void setAmountPayableWithoutWallet(String amountPayableWithoutWallet) {
        this.amountPayableWithoutWallet = amountPayableWithoutWallet;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final ArrayList<PriceSummary> getPriceSummaries() {
        return priceSummaries;
    }

    public final void setPriceSummaries(ArrayList<PriceSummary> priceSummaries) {
        this.priceSummaries = priceSummaries;
    }

    public final CouponInfo getCouponInfo() {
        return coupon;
    }

    public final void setCoupon(CouponInfo coupon) {
        this.coupon = coupon;
    }

    public final CouponCashbackModel getCouponCashback() {
        return couponCashback;
    }

    public final String getCouponCategory() {
        return couponCategory;
    }

    public final String getCouponSubCategory() {
        return couponSubCategory;
    }

    public final void setCodNote(String codNote) {
        this.codNote = codNote;
    }

    public final void setSkipAddress(boolean skipAddress) {
        this.skipAddress = skipAddress;
    }

    public final DeliveryIssue getDeliveryIssue() {
        return deliveryIssue;
    }

    public final void setDeliveryIssue(DeliveryIssue deliveryIssue) {
        this.deliveryIssue = deliveryIssue;
    }

    public final void setAssemblyError(DeliveryIssue assemblyError) {
        this.assemblyError = assemblyError;
    }

    public final void setInventoryError(InventoryErrorModel inventoryError) {
        this.inventoryError = inventoryError;
    }

    public final ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public final BillingAddressModel getBillingAddress() {
        return billingAddress;
    }

    public final String getDebitBucketAmount() {
        return debitBucketAmount;
    }

    public final Float getCashbackCreditsUsed() {
        return cashbackCreditsUsed;
    }

    public final Float getPromoCreditsUsed() {
        return promoCreditsUsed;
    }

    /** A message about the cart as a whole, shown above it. */
    public final String getStatusText() {
        return statusText;
    }

    public final JsonObject getCartDetails() {
        return cartDetails;
    }

    public final JsonObject getCartInfo() {
        return cartInfo;
    }
}
