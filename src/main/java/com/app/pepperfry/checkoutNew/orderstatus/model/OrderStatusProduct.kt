package com.app.pepperfry.checkoutNew.orderstatus.model

/** A product card of the order-status page (recommended, recently viewed or wishlist). */
data class OrderStatusProduct(
    val productId: Int?,
    val name: String?,
    val image: String?,
    val url: String?,
    val mrp: Float?,
    val price: Float?,
    val discount: Float?,
    val ratingCount: Int?,
    var wishlistState: Boolean
)
