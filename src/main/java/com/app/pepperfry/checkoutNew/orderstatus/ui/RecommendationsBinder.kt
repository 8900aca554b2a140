/*
 * Binds up to three product rails on the order status screen from a map keyed by section number: 1
 * for recommendations, 2 for wish list and 3 for recently viewed. A section whose list passes the
 * non-empty check is shown and gets a new adapter, which then receives the list. Otherwise the
 * section's wrapper is hidden. Only the recommendations rail reports its item ids to the Unbxd
 * tracker.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutNew.orderstatus.adapter.OrderStatusAdapter
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.analytics.unbxd.UnbxdWidgetType
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.show2

class RecommendationsBinder(private val fragment: OrderStatusFragment2) :
    Function1<HashMap<Int, List<OrderStatusItem>>, Unit> {

    override fun invoke(pair: HashMap<Int, List<OrderStatusItem>>) {

        pair.let {

            it[1].let { list ->
                if (list.isNotEmptyList()) {
                    (fragment.findCachedViewById(ViewIds.wrapperRecommendations) as ConstraintLayout).show2()
                    // A new adapter is built on every call and replaces any earlier one on the
                    // RecyclerView; it is given the same number as the map key it shows.
                    val adapter = OrderStatusAdapter(1, fragment)
                    (fragment.findCachedViewById(ViewIds.rvRecommendation) as RecyclerView).adapter = adapter
                    adapter.submitList(list)
                    val widgetSkuList = mutableListOf<String>()
                    list?.forEach { widget ->
                        widgetSkuList.add(widget.itemId.toString())
                    }
                    if(widgetSkuList.isNotEmptyList()) {
                        // The ids go out with the CART widget type and the WIDGET2 label, and the
                        // order id from the fragment's view model falls back to an empty string
                        // when null.
                        UnbxdTracker.track(
                            UnbxdWidgetType.CART,
                            "WIDGET2",
                            widgetSkuList,
                            fragment.getViewModel9().orderId ?: ""
                        )
                    }
                } else {
                    (fragment.findCachedViewById(ViewIds.wrapperRecommendations) as ConstraintLayout).hide()
                }
            }
            // The wish-list and recently-viewed sections follow the same show-or-hide steps but
            // send no tracking.
            it[2].let { list ->
                if (list.isNotEmptyList()) {
                    (fragment.findCachedViewById(ViewIds.wrapperWishList) as ConstraintLayout).show2()
                    val adapter = OrderStatusAdapter(2, fragment)
                    (fragment.findCachedViewById(ViewIds.rvWishList) as RecyclerView).adapter = adapter
                    adapter.submitList(list)
                } else {
                    (fragment.findCachedViewById(ViewIds.wrapperWishList) as ConstraintLayout).hide()
                }
            }

            it[3].let { list ->
                if (list.isNotEmptyList()) {
                    (fragment.findCachedViewById(ViewIds.wrapperRecentlyViewed) as ConstraintLayout).show2()
                    val adapter = OrderStatusAdapter(3, fragment)
                    (fragment.findCachedViewById(ViewIds.rvRecentlyViewed) as RecyclerView).adapter = adapter
                    adapter.submitList(list)
                } else {
                    (fragment.findCachedViewById(ViewIds.wrapperRecentlyViewed) as ConstraintLayout).hide()
                }
            }
        }
    }
}
