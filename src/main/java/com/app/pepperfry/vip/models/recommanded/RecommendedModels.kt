package com.app.pepperfry.vip.models.recommanded

import com.google.gson.annotations.SerializedName

/** One product card of a recommendation, recently-viewed or wishlist widget. */
class RecommendedProduct(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("original_price") val originalPrice: Int? = null,
    @SerializedName("offer_price") val offerPrice: Int? = null,
    @SerializedName("discount_percent") val discountPercent: Int? = null,
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("average_rating") val averageRating: Float? = null,
    @SerializedName("purchase_count") val purchaseCount: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
)

/** The recommendation answer of the order screens: a title and the recommended products. */
class RecommendationResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("data") val data: RecommendationData? = null,
)

class RecommendationData(@SerializedName("products") val products: ArrayList<RecommendationItem>? = null)

/** One recommended product of the order screens. */
class RecommendationItem(
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mrp") val mrp: Float? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("discount") val discount: Float? = null,
    @SerializedName("rating_count") val ratingCount: Int? = null,
)

/** The order status code reads the same titled list under this name. */
typealias RecommendedProductsResponse = RecommendationResponse

/** The widgets of the product page: products of the same category and what others viewed. */
class RecommendedProducts(
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("others_viewed") val othersViewed: ArrayList<RecommendedProduct>? = null,
    @SerializedName("multi_variants") val multiVariants: ArrayList<RecommendedProduct>? = null,
)

/** The same widgets as RecommendedProducts, read by the recommendation renderer. */
typealias RecommendationModel = RecommendedProducts

/** Asks for the recommendations of one product on one page. */
class RecommendationRequest(
    @SerializedName("product_id") val productId: Any? = null,
    @SerializedName("page") val page: Any? = null,
)
