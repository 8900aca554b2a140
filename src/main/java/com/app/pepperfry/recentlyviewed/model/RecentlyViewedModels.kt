package com.app.pepperfry.recentlyviewed.model

import com.google.gson.annotations.SerializedName

/** One recently viewed product. */
class RecentlyViewedProduct(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mrp") val mrp: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("rating_count") val ratingCount: Int? = null,
)

/**
 * The recently viewed products and the link to the full list; for the recently viewed screen also
 * its sections (last day, last month, frequently viewed) and the empty-state texts, whose button
 * opens url.
 */
class RecentlyViewedResponse(
    @SerializedName("products") val products: ArrayList<RecentlyViewedProduct>? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("search_heading") val searchHeading: String? = null,
    @SerializedName("frequently_viewed") val frequentlyViewed: FrequentlyViewedModel? = null,
    @SerializedName("last_day_heading") val lastDayHeading: String? = null,
    @SerializedName("last_day_items") val lastDayItems: List<RecentlyViewedItemModel>? = null,
    @SerializedName("last_month_heading") val lastMonthHeading: String? = null,
    @SerializedName("last_month_items") val lastMonthItems: List<RecentlyViewedItemModel>? = null,
    @SerializedName("empty_title") val emptyTitle: String? = null,
    @SerializedName("empty_message") val emptyMessage: String? = null,
    @SerializedName("empty_image") val emptyImage: String? = null,
    @SerializedName("empty_button_text") val emptyButtonText: String? = null,
) {
    val emptyButtonLink: String? get() = url
}

/** The recently viewed screen reads the same answer. */
typealias RecentlyViewedResponseModel = RecentlyViewedResponse
