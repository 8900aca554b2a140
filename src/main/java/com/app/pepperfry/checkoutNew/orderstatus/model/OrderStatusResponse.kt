package com.app.pepperfry.checkoutNew.orderstatus.model

import com.app.pepperfry.cart.models.cart_models.PriceSummary
import com.app.pepperfry.data.observables.CartItemModel
import com.google.gson.annotations.SerializedName

/** The payment outcome of an order: status, texts of the confirmation page, items and totals. */
class OrderStatusResponse(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_number") val orderNumber: String? = null,
    @SerializedName("tracking_order_id") val trackingOrderId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_buy_now") val isBuyNow: Boolean = false,
    @SerializedName("redirect_url") val redirectUrl: String? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("order_total") val orderTotal: String? = null,
    @SerializedName("amount_payable") val amountPayable: String? = null,
    @SerializedName("toolbar_title") val toolbarTitle: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("sub_header") val subHeader: String? = null,
    @SerializedName("show_whatsapp_opt_in") val showWhatsAppOptIn: Boolean = false,
    @SerializedName("cashback_info") val cashbackInfo: CashbackInfo? = null,
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("coupon_heading") val couponHeading: String? = null,
    @SerializedName("coupon_sub_heading") val couponSubHeading: String? = null,
    @SerializedName("coupon_text") val couponText: String? = null,
    @SerializedName("coupon_expiry") val couponExpiry: String? = null,
    @SerializedName("reveal_now_text") val revealNowText: String? = null,
    @SerializedName("redeem_now_text") val redeemNowText: String? = null,
    @SerializedName("price_summary") val priceSummary: List<PriceSummary>? = null,
    @SerializedName("shipping_address") val shippingAddress: DeliveryAddressModel? = null,
    @SerializedName("cart_items") val cartItems: List<CartItemModel>? = null,
    @SerializedName("items") val items: List<CartItemModel>? = null,
    @SerializedName("messages") val messages: List<String>? = null,
    @SerializedName("hamburger") val hamburgerData: String? = null,
    /** A pending order: the "know more" lines, what to do if it fails, and whom to contact. */
    @SerializedName("detail_items") val detailItems: List<String>? = null,
    @SerializedName("unsuccessful_text") val unsuccessfulText: String? = null,
    @SerializedName("place_order_text") val placeOrderText: String? = null,
    @SerializedName("contact_text") val contactText: String? = null,
    @SerializedName("contact_link") val contactLink: String? = null
) {
    /** The cashback line of the confirmation page. */
    class CashbackInfo(
        @SerializedName("text") val text: String? = null,
        @SerializedName("info") val info: String? = null
    )
}
