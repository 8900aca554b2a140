package com.app.pepperfry.wishlist.model

import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel
import com.app.pepperfry.search.models.search_page.SearchKeyword
import com.google.gson.annotations.SerializedName

/** One product of the wishlist. */
class WishlistItem(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mrp") val mrp: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("selling_price") val sellingPrice: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("discount_percent") val discountPercent: Int = 0,
    @SerializedName("emi_text") val emiText: String? = null,
    @SerializedName("rating_count") val ratingCount: Int? = null,
    @SerializedName("in_stock") val isInStock: Boolean = true,
    @JvmField @SerializedName("in_cart") var inCart: Boolean = false,
    @JvmField @SerializedName("is_discontinued") var isDiscontinued: Boolean = false,
    @SerializedName("sku") var sku: String? = null,
    @SerializedName("formatted_price") var formattedPrice: String? = null,
    @SerializedName("is_configurable") var isConfigurable: Boolean = false,
    @SerializedName("brand_url") var brandUrl: String? = null,
) {
    var isInCart: Boolean
        get() = inCart
        set(value) { inCart = value }

    @SerializedName("product_type") var productType: String? = null
    /** Whether the store holds the product in the wishlist; set as each page arrives. */
    var wishlistState: Boolean = false

    companion object {
        /** A copy marked as in the cart, for a row whose product was just added. */
        @JvmStatic
        fun copyOf(item: WishlistItem) = WishlistItem(
            item.productId, item.name, item.brandName, item.image, item.imageUrl, item.url, item.mrp,
            item.price, item.sellingPrice, item.discount, item.discountPercent, item.emiText,
            item.ratingCount, item.isInStock, true, item.isDiscontinued, item.sku, item.formattedPrice,
            item.isConfigurable, item.brandUrl
        ).apply {
            productType = item.productType
            wishlistState = item.wishlistState
        }
    }
}

/** The wishlist screen's rows are the wishlist items. */
typealias WishlistItemModel = WishlistItem

/** One page of the wishlist as the server sends it. */
class WishlistResponse(
    @SerializedName("wishlist_id") val wishlistId: String? = null,
    @SerializedName("wishlist_name") val wishlistName: String? = null,
    @SerializedName("items") val items: ArrayList<WishlistItem>? = null,
    @SerializedName("item_count") val itemCount: Int? = null,
    @SerializedName("page_number") val pageNumber: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("page_size") val pageSize: Int? = null,
    @SerializedName("sort_order") val sortOrder: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("share_text") val shareText: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("empty_message") val emptyMessage: String? = null,
)

/** The wishlist held by the app: its pages' items by product id, and the list's texts. */
class WishlistModel(
    val wishlistId: String?,
    @JvmField val items: LinkedHashMap<String?, WishlistItem>,
    val wishlistName: String?,
    val itemCount: Int?,
    val pageNumber: Int?,
    val totalPages: Int?,
    val pageSize: Int?,
    val sortOrder: String?,
    val shareUrl: String?,
    val shareText: String?,
    var title: String?,
    val subtitle: String?,
    val emptyMessage: String?,
) {
    @JvmField var promo: WishlistPromo? = null
    var count: Int = itemCount ?: 0
    val totalCount: Int get() = count
    var emptyTitle: String? = null
    var emptyImageUrl: String? = null
    var emptyButtonText: String? = null
    var listConfig: Any? = null
    var listExtras: Any? = null
    var trendingSearches: TrendingSearches? = null
    var recentlyViewed: WishlistRecentlyViewed? = null
}

/** The banner of an empty wishlist: its image and the page it opens. */
class WishlistPromo(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("link") val link: String? = null,
) {
    fun getUrl() = link
}

/** Searches suggested on an empty wishlist. */
class TrendingSearches(
    @SerializedName("title") val title: String? = null,
    @SerializedName("keywords") val keywords: List<SearchKeyword> = emptyList(),
)

/** Products recently viewed, offered on an empty wishlist. */
class WishlistRecentlyViewed(
    @SerializedName("header") val header: String? = null,
    @SerializedName("items") val items: List<RecentlyViewedItemModel> = emptyList(),
)
