/*
 * Holds the checkout address page response as fields that Gson fills: saved shipping and billing
 * addresses, cart items, price summary rows, amounts kept as strings, coupon, cashback and no-cost
 * EMI blocks, and the texts the page displays. Getters return fields as stored, with no defaults
 * or copies, so an absent key reads as null, false or 0. equals, hashCode and toString all cover
 * the same thirty-six fields in the same order.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.checkout.models.DeliveryIssue;
import com.app.pepperfry.data.models.parse.CouponCashbackModel;
import com.app.pepperfry.data.observables.CartItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class CoAddressModel {

    /**
     * Null when no address_error came back; equals and hashCode reach it after youMayAlsoLikeText,
     * not in declaration order.
     */
    @SerializedName("address_error")
    private DeliveryIssue addressError;

    /** A message the address page shows in place of its price summary table, when set. */
    @SerializedName("is_message_show")
    private boolean isMessageShow;

    /**
     * This text and the isMessageShow flag above are the only fields left out of equals, hashCode
     * and toString, so two responses that differ only in them compare equal and print the same.
     */
    @SerializedName("message_text")
    private String messageText;

    public final boolean isMessageShow() {
        return this.isMessageShow;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * Like several fields below that have no getter, its value is reachable in this class only
     * through equals, hashCode and toString, where it comes first.
     */
    @SerializedName("redirect_layout")
    private String redirectLayout;

    @SerializedName("address_button_text")
    private String addressButtonText;

    /**
     * When the key is absent this and the other primitive flags stay false, so a missing
     * address_exist reads as no saved address.
     */
    @SerializedName("address_exist")
    private boolean addressExist;

    /**
     * Amounts are kept as the raw strings from the response; nothing here parses them, so a caller
     * needing numbers must parse them and handle failure itself.
     */
    @SerializedName("amount_payable")
    private String amountPayable;

    @SerializedName("amount_payable_with_charity")
    private String amountPayableWithCharity;

    @SerializedName("apply_coupon_text")
    private String applyCouponText;

    /**
     * The same ShippingBillingAddress type serves both the billing and the shipping address; each
     * is null when its key is missing.
     */
    @SerializedName("billing_address")
    private ShippingBillingAddress billingAddress;

    @SerializedName("billing_text")
    private String billingText;

    @SerializedName("cart_items")
    private Map<String, ? extends CartItemModel> cartItems;

    @SerializedName("cart_id")
    private String cartId;

    @SerializedName("cashback")
    private CashbackModel cashback;

    @SerializedName("cashback_redeemed")
    private CashbackRedeemed cashbackRedeemed;

    @SerializedName("charity_add_text")
    private String charityAddText;

    @SerializedName("charity_remove_text")
    private String charityRemoveText;

    @SerializedName("check_charity")
    private boolean checkCharity;

    @SerializedName("coupon")
    private CouponData coupon;

    @SerializedName("coupon_cashback")
    private CouponCashbackModel couponCashback;

    @SerializedName("debit_buckets_amount")
    private String debitBucketsAmount;

    @SerializedName("deliver_text")
    private String deliverText;

    /**
     * An int rather than a boolean: equals compares it with != and hashCode adds its raw value, so
     * any two different counts make objects unequal.
     */
    @SerializedName("is_giftcard_present")
    private int isGiftcardPresent;

    @SerializedName("no_cost_emi")
    private NoCostEmi noCostEmi;

    @SerializedName("pincode_changed_text")
    private String pincodeChangedText;

    /**
     * This JSON key is camel case, unlike the snake_case keys around it, so renaming the
     * annotation value to match them would stop the list from loading.
     */
    @SerializedName("priceSummary")
    private List<PriceSummary> priceSummary;

    @SerializedName("price_details_text")
    private String priceDetailsText;

    @SerializedName("process_text")
    private String processText;

    @SerializedName("savings_text")
    private String savingsText;

    @SerializedName("shipping_address")
    private ShippingBillingAddress shippingAddress;

    @SerializedName("skip_address")
    private boolean skipAddress;

    @SerializedName("static_content")
    private String staticContent;

    @SerializedName("tax_text")
    private String taxText;

    @SerializedName("total_cart_price")
    private String totalCartPrice;

    /**
     * A boxed Integer, so a missing transaction key stays null rather than 0; callers of
     * getTransaction must check for null before unboxing.
     */
    @SerializedName("transaction")
    private Integer transaction;

    @SerializedName("usp_list")
    private List<Usp> uspList;

    @SerializedName("view_summary_text")
    private String viewSummaryText;

    @SerializedName("you_may_also_like_text")
    private String youMayAlsoLikeText;

    public final String getAddressButtonText() {
        return addressButtonText;
    }

    public final DeliveryIssue getAddressError() {
        return addressError;
    }

    /** Whether the user has a saved address, under the name the address page reads. */
    public final boolean isAddress() {
        return this.addressExist;
    }

    /**
     * Returns the same field as isAddress, so the two getters always agree.
     */
    public final boolean isAddressExist() {
        return addressExist;
    }

    public final String getAmountPayableWithCharity() {
        return amountPayableWithCharity;
    }

    public final String getAmountPayable() {
        return amountPayable;
    }

    /**
     * Fields are compared one by one and the first mismatch returns false; objects, lists, maps
     * and strings go through b.f, while the booleans and isGiftcardPresent use !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoAddressModel)) {
            return false;
        }
        CoAddressModel coAddressModel = (CoAddressModel) obj;
        if (!b.f(redirectLayout, coAddressModel.redirectLayout)) {
            return false;
        }
        if (!b.f(addressButtonText, coAddressModel.addressButtonText)) {
            return false;
        }
        if (addressExist != coAddressModel.addressExist) {
            return false;
        }
        if (!b.f(amountPayable, coAddressModel.amountPayable)) {
            return false;
        }
        if (!b.f(amountPayableWithCharity, coAddressModel.amountPayableWithCharity)) {
            return false;
        }
        if (!b.f(billingAddress, coAddressModel.billingAddress)) {
            return false;
        }
        if (!b.f(billingText, coAddressModel.billingText)) {
            return false;
        }
        if (!b.f(cartItems, coAddressModel.cartItems)) {
            return false;
        }
        if (!b.f(cashback, coAddressModel.cashback)) {
            return false;
        }
        if (!b.f(cashbackRedeemed, coAddressModel.cashbackRedeemed)) {
            return false;
        }
        if (!b.f(charityAddText, coAddressModel.charityAddText)) {
            return false;
        }
        if (!b.f(charityRemoveText, coAddressModel.charityRemoveText)) {
            return false;
        }
        if (checkCharity != coAddressModel.checkCharity) {
            return false;
        }
        if (!b.f(deliverText, coAddressModel.deliverText)) {
            return false;
        }
        if (isGiftcardPresent != coAddressModel.isGiftcardPresent) {
            return false;
        }
        if (!b.f(noCostEmi, coAddressModel.noCostEmi)) {
            return false;
        }
        if (!b.f(pincodeChangedText, coAddressModel.pincodeChangedText)) {
            return false;
        }
        if (!b.f(priceSummary, coAddressModel.priceSummary)) {
            return false;
        }
        if (!b.f(priceDetailsText, coAddressModel.priceDetailsText)) {
            return false;
        }
        if (!b.f(processText, coAddressModel.processText)) {
            return false;
        }
        if (!b.f(savingsText, coAddressModel.savingsText)) {
            return false;
        }
        if (!b.f(shippingAddress, coAddressModel.shippingAddress)) {
            return false;
        }
        if (skipAddress != coAddressModel.skipAddress) {
            return false;
        }
        if (!b.f(staticContent, coAddressModel.staticContent)) {
            return false;
        }
        if (!b.f(taxText, coAddressModel.taxText)) {
            return false;
        }
        if (!b.f(totalCartPrice, coAddressModel.totalCartPrice)) {
            return false;
        }
        if (!b.f(uspList, coAddressModel.uspList)) {
            return false;
        }
        if (!b.f(viewSummaryText, coAddressModel.viewSummaryText)) {
            return false;
        }
        if (!b.f(youMayAlsoLikeText, coAddressModel.youMayAlsoLikeText)) {
            return false;
        }
        if (!b.f(addressError, coAddressModel.addressError)) {
            return false;
        }
        if (!b.f(coupon, coAddressModel.coupon)) {
            return false;
        }
        if (!b.f(applyCouponText, coAddressModel.applyCouponText)) {
            return false;
        }
        if (!b.f(couponCashback, coAddressModel.couponCashback)) {
            return false;
        }
        if (!b.f(debitBucketsAmount, coAddressModel.debitBucketsAmount)) {
            return false;
        }
        // transaction is a boxed Integer, so it goes through b.f like the object fields rather
        // than through !=.
        if (!b.f(transaction, coAddressModel.transaction)) {
            return false;
        }
        return b.f(cartId, coAddressModel.cartId);
    }

    /**
     * Each step adds one field's hash, with null as 0 and booleans as 1 or 0, then multiplies by
     * 31, wrapping on int overflow. With redirectLayout "a" (97), addressButtonText null and
     * addressExist true, the first three steps give 97*31 = 3007, then 3007*31 = 93217, then
     * (93217+1)*31 = 2889758.
     */
    @Override
    public final int hashCode() {
        String str = redirectLayout;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = addressButtonText;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean z2 = addressExist;
        int i3 = z2 ? 1 : 0;
        int iHashCode3 = (iHashCode2 + i3) * 31;
        String str3 = amountPayable;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = amountPayableWithCharity;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        ShippingBillingAddress shippingBillingAddress = billingAddress;
        int iHashCode6 = (iHashCode5 + (shippingBillingAddress == null ? 0 : shippingBillingAddress.hashCode())) * 31;
        String str5 = billingText;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Map<String, ? extends CartItemModel> map = cartItems;
        int iHashCode8 = (iHashCode7 + (map == null ? 0 : map.hashCode())) * 31;
        // cashback and cashbackRedeemed put their hash before the running total in the sum, which
        // gives the same result as the other steps.
        int iHashCode9 = ((cashback == null ? 0 : cashback.hashCode()) + iHashCode8) * 31;
        int iHashCode10 = ((cashbackRedeemed == null ? 0 : cashbackRedeemed.hashCode()) + iHashCode9) * 31;
        String str6 = charityAddText;
        int iHashCode11 = (iHashCode10 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = charityRemoveText;
        int iHashCode12 = (iHashCode11 + (str7 == null ? 0 : str7.hashCode())) * 31;
        int i2 = checkCharity ? 1 : 0;
        // deliverText and the running total go through androidx.room.util.e.a here instead of the
        // inline null check, and isGiftcardPresent is added as its raw int.
        int iHashCode13 = (androidx.room.util.e.a(deliverText, (iHashCode12 + i2) * 31, 31) + isGiftcardPresent) * 31;
        NoCostEmi noCostEmi2 = noCostEmi;
        int iHashCode14 = (iHashCode13 + (noCostEmi2 == null ? 0 : noCostEmi2.hashCode())) * 31;
        String str8 = pincodeChangedText;
        int iHashCode15 = (iHashCode14 + (str8 == null ? 0 : str8.hashCode())) * 31;
        List<PriceSummary> list = priceSummary;
        int iHashCode16 = (iHashCode15 + (list == null ? 0 : list.hashCode())) * 31;
        String str9 = priceDetailsText;
        int iHashCode17 = (iHashCode16 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = processText;
        int iHashCode18 = (iHashCode17 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = savingsText;
        int iHashCode19 = (iHashCode18 + (str11 == null ? 0 : str11.hashCode())) * 31;
        ShippingBillingAddress shippingBillingAddress2 = shippingAddress;
        int iHashCode20 = (iHashCode19 + (shippingBillingAddress2 == null ? 0 : shippingBillingAddress2.hashCode())) * 31;
        int i4 = skipAddress ? 1 : 0;
        int iHashCode21 = (iHashCode20 + i4) * 31;
        String str12 = staticContent;
        int iHashCode22 = (iHashCode21 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = taxText;
        // totalCartPrice is folded in through e.a the same way as deliverText, then uspList joins
        // before the multiply by 31.
        int iHashCode23 = (androidx.room.util.e.a(totalCartPrice, (iHashCode22 + (str13 == null ? 0 : str13.hashCode())) * 31, 31) + (uspList == null ? 0 : uspList.hashCode())) * 31;
        String str14 = viewSummaryText;
        int iHashCode24 = (iHashCode23 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = youMayAlsoLikeText;
        int iHashCode25 = (iHashCode24 + (str15 == null ? 0 : str15.hashCode())) * 31;
        DeliveryIssue deliveryIssue = addressError;
        int iHashCode26 = (iHashCode25 + (deliveryIssue == null ? 0 : deliveryIssue.hashCode())) * 31;
        int iHashCode27 = ((coupon == null ? 0 : coupon.hashCode()) + iHashCode26) * 31;
        String str16 = applyCouponText;
        int iHashCode28 = (iHashCode27 + (str16 == null ? 0 : str16.hashCode())) * 31;
        CouponCashbackModel couponCashbackModel = couponCashback;
        int iHashCode29 = (iHashCode28 + (couponCashbackModel == null ? 0 : couponCashbackModel.hashCode())) * 31;
        String str17 = debitBucketsAmount;
        int iHashCode30 = (iHashCode29 + (str17 == null ? 0 : str17.hashCode())) * 31;
        Integer num = transaction;
        int iHashCode31 = (iHashCode30 + (num == null ? 0 : num.hashCode())) * 31;
        String str18 = cartId;
        return iHashCode31 + (str18 != null ? str18.hashCode() : 0);
    }

    public final ShippingBillingAddress getBillingAddress() {
        return billingAddress;
    }

    public final String getBillingText() {
        return billingText;
    }

    public final String getCartId() {
        return cartId;
    }

    /**
     * Returns the deserialized map itself, not a copy, widened by an unchecked cast; edits through
     * it change this model, and it is null when cart_items was absent.
     */
    public final Map<String, CartItemModel> getCartItems() {
        return (Map<String, CartItemModel>) cartItems;
    }

    public final CouponCashbackModel getCouponCashback() {
        return couponCashback;
    }

    public final String getDebitBucketsAmount() {
        return debitBucketsAmount;
    }

    public final NoCostEmi getNoCostEmi() {
        return noCostEmi;
    }

    public final String getPincodeChangedText() {
        return pincodeChangedText;
    }

    /**
     * Returns the list itself, so sorting or filtering it in place changes what later readers of
     * this model see.
     */
    public final List<PriceSummary> getPriceSummary() {
        return priceSummary;
    }

    public final String getPriceDetailsText() {
        return priceDetailsText;
    }

    public final String getProcessText() {
        return processText;
    }

    public final ShippingBillingAddress getShippingAddress() {
        return shippingAddress;
    }

    public final Integer getTransaction() {
        return transaction;
    }

    public final List<Usp> getUspList() {
        return uspList;
    }

    public final String getViewSummaryText() {
        return viewSummaryText;
    }

    @Override
    public final String toString() {
        // Labels mostly repeat the JSON keys, but cartItemList, COPriceSummary, billingAddress,
        // shippingAddress and couponCashbackModel stand for other keys, and nested models print
        // through their own toString, such as Cashback(...) for the cashback field.
        return "COAddressmodel(redirect_layout=" + redirectLayout + ", address_button_text=" + addressButtonText + ", address_exist=" + addressExist + ", amount_payable=" + amountPayable + ", amountPayableWithCharity=" + amountPayableWithCharity + ", billingAddress=" + billingAddress + ", billing_text=" + billingText + ", cartItemList=" + cartItems + ", cashback=" + cashback + ", cashback_redeemed=" + cashbackRedeemed + ", charity_add_text=" + charityAddText + ", charity_remove_text=" + charityRemoveText + ", check_charity=" + checkCharity + ", deliver_text=" + deliverText + ", is_giftcard_present=" + isGiftcardPresent + ", no_cost_emi=" + noCostEmi + ", pincode_changed_text=" + pincodeChangedText + ", COPriceSummary=" + priceSummary + ", price_details_text=" + priceDetailsText + ", process_text=" + processText + ", savings_text=" + savingsText + ", shippingAddress=" + shippingAddress + ", skip_address=" + skipAddress + ", static_content=" + staticContent + ", tax_text=" + taxText + ", total_cart_price=" + totalCartPrice + ", usp_list=" + uspList + ", view_summary_text=" + viewSummaryText + ", you_may_also_like_text=" + youMayAlsoLikeText + ", address_error=" + addressError + ", coupon=" + coupon + ", apply_coupon_text=" + applyCouponText + ", couponCashbackModel=" + couponCashback + ", debitBucketsAmount=" + debitBucketsAmount + ", transaction=" + transaction + ", cartId=" + cartId + ')';
    }
}
