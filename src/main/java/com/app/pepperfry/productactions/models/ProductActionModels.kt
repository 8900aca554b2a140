package com.app.pepperfry.productactions.models

import com.google.gson.annotations.SerializedName

/** The answer of a wishlist or cart-removal action. */
typealias ProductActionResponseModel = CartActionResponse

/** The answer of an add to cart: the added items. */
typealias AddToCartResponseModel = AddedItemsResponse

/** Removes several products from the cart at once. */
class RemoveProductsRequest(
    @SerializedName("product_id") val productIds: List<String>,
    @SerializedName("lms_data") val lmsData: Any?,
    @SerializedName("buy_now") val buyNow: Any?,
)
