package com.app.pepperfry.checkoutAddress.vm

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse
import com.app.pepperfry.vip.models.recommanded.RecommendationResponse
import com.app.pepperfry.wishlist.model.WishlistResponse
import io.reactivex.functions.Function3

/**
 * Joins the three product widgets of the order confirmation (kind 2): recommendations, the
 * wishlist and recently viewed, keyed 1, 2 and 3 as the order status adapter's sections. Wishlist
 * items are marked as in the wishlist; the recommendations' title is kept on the view model.
 */
class CombinedResponseFunction(private val viewModel: OrderStatusViewModel, private val kind: Int) :
    Function3<Any, Any, Any, HashMap<Int, List<OrderStatusItem>>> {

    override fun apply(first: Any, second: Any, third: Any): HashMap<Int, List<OrderStatusItem>> {
        val recommendations = data(first) as? RecommendationResponse
        val wishlist = data(second) as? WishlistResponse
        val recentlyViewed = data(third) as? RecentlyViewedResponse
        viewModel.recommendedTitle = recommendations?.title
        val wishlistIds = wishlist?.items.orEmpty().mapNotNull { it.productId }.toSet()
        return hashMapOf(
            1 to recommendations?.data?.products.orEmpty().map {
                OrderStatusItem(it.productId, it.name, it.image, it.url, it.mrp, it.price, it.price,
                    percent(it.mrp, it.price), it.productId?.toString() in wishlistIds)
            },
            2 to wishlist?.items.orEmpty().map {
                val mrp = it.mrp?.toFloatOrNull()
                val price = (it.sellingPrice ?: it.price)?.toFloatOrNull()
                OrderStatusItem(it.productId?.toIntOrNull(), it.name, it.imageUrl ?: it.image, it.url, mrp, price, price,
                    percent(mrp, price), true)
            },
            3 to recentlyViewed?.products.orEmpty().map {
                val mrp = it.mrp?.toFloatOrNull()
                val price = it.price?.toFloatOrNull()
                OrderStatusItem(it.productId?.toIntOrNull(), it.name, it.image, it.url, mrp, price, price,
                    percent(mrp, price), it.productId in wishlistIds)
            }
        )
    }

    private fun data(response: Any?): Any? = if (response is RemoteResponse<*>) response.data else response

    /** The saving in whole percent, e.g. mrp 1000 and price 750 give 25. */
    private fun percent(mrp: Float?, price: Float?): Int =
        if (mrp == null || price == null || mrp <= 0f || price >= mrp) 0 else ((mrp - price) * 100 / mrp).toInt()
}
