package com.app.pepperfry.vip.models.requestModel

import com.google.gson.annotations.SerializedName

/** Products to add to the wishlist. */
class AddToWishlistBody(@SerializedName("products") val products: ArrayList<*>?)

/** A cart request: store, tracking data and the cart lines. */
class CartRequest(
    @SerializedName("store_id") val storeId: String?,
    @SerializedName("lms_data") val lmsData: Any?,
    @SerializedName("cart_products") val cartProducts: List<CartProduct>?,
    @SerializedName("source") val source: String?,
)

/** Asks which store credits can be redeemed on one product. */
class CreditsRequest(
    @SerializedName("product_id") val productId: Any?,
    @SerializedName("category_id") val categoryId: Any?,
    @SerializedName("brand_id") val brandId: Any?,
    @SerializedName("mrp") val mrp: Double?,
    @SerializedName("offer_price") val offerPrice: Double?,
    @SerializedName("selling_price") val sellingPrice: Double?,
    @SerializedName("qty") val qty: Int?,
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("cart_id") val cartId: String?,
)

/** A review submitted for one product. */
class GenericRequest(
    @SerializedName("product_id") val productId: Any?,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("review_text") val reviewText: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("images") val images: ArrayList<String>?,
)

/** Asks for the recommendations of one product. */
class RecommendationRequest(@SerializedName("product_id") val productId: Int?)

/** A helpful / not helpful vote on a review; both spellings of the flags are sent. */
class ReviewVoteRequest {
    @SerializedName("review_id") var reviewId: String? = null
    @SerializedName("product_id") var productId: String? = null
    @SerializedName("upvote") var upvote: Int? = null
    @SerializedName("downvote") var downvote: Int? = null
    @SerializedName("up_vote") var upVote: Int? = null
    @SerializedName("down_vote") var downVote: Int? = null
}

/** The product page request body. */
class VipDataRequest(@SerializedName("data") val data: EmptyRequestModel?)
