/*
 * Reacts to an add-to-cart reply for the product page it holds. Only a status of "success", in any
 * letter case, has an effect: a confirmation snackbar, an update of the cart store in the view
 * model, a menu and footer refresh, then reports to several analytics trackers; any other status
 * is silently ignored. Product, quantity and view model are read from the fragment when the reply
 * arrives, not from the reply itself.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.data.observables.CartItemModel
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class AddToCartResponseHandler(private val fragment: VipProductFragment) :
    (AddToCartResponse) -> Unit {

    override fun invoke(res: AddToCartResponse) {
        with(fragment) {
            when (res.status.value.equals("success", true)) {
                true -> {
                    showSnackbarWithIcon(
                        binding.clView,
                        getString(R.string.vip_added_to_cart, productDetailsModel?.name),
                        R.drawable.ic_image_vip_cart
                    )
                    val viewModel = viewModel
                    val data = productDetailsModel
                    // The cart update below works only on these snapshots of the fragment's state.
                    val reqQuantity = quantity

                    data?.let { product ->
                        if (product.productId.isPositive()) {
                            val productKey = product.productId.toString()
                            if (viewModel.pfStore.isInCart(productKey)) {
                                val cartMap = viewModel.pfStore.cartMap
                                // If the store says the product is in cart but the map is null or
                                // empty, no quantity changes.
                                if (!cartMap.isNullOrEmpty()) {
                                    val item = cartMap[productKey]
                                    val existingQuantity =
                                        viewModel.pfStore.cartMap[productKey]?.itemQuantity ?: 0
                                    // Example: 2 already in cart plus 3 requested gives 5; with a
                                    // maxQuantity of 4 the entry stays at 2, with 6 it becomes 5,
                                    // and with no maxQuantity the sum is kept.
                                    var itemQuantity = reqQuantity + existingQuantity
                                    product.maxQuantity?.let { maxQuantity ->
                                        // beyond the available stock the previous quantity is kept
                                        itemQuantity =
                                            if (itemQuantity <= maxQuantity) itemQuantity else existingQuantity
                                    }
                                    item?.setItemQuantity(itemQuantity)
                                    if (item != null) cartMap[productKey] = item
                                }
                            } else {
                                // A new entry starts at the requested quantity and records the
                                // stock cap only when maxQuantity is present.
                                val item = CartItemModel()
                                item.itemId = productKey
                                item.setItemQuantity(reqQuantity)
                                product.maxQuantity?.let { maxQuantity ->
                                    item.setAvailableQuantity(maxQuantity)
                                }

                                val cartMap = HashMap<String, CartItemModel>()
                                cartMap[productKey] = item

                                viewModel.pfStore.cartMap.putAll(cartMap)
                                with(viewModel.pfStore) {
                                    // count is the number of distinct products, not the sum of
                                    // quantities: three products of 2 units each give 3.
                                    count = this.cartMap.size
                                }
                            }
                        }
                    }

                    // Asked only after the store has changed; with no attached activity nothing
                    // happens.
                    activity?.invalidateOptionsMenu()
                    binding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(context?.getString(R.string.go_to_cart))

                    productDetailsModel?.let { product ->
                        val addedQuantity = quantity
                        // The product model's quantity is overwritten with the added amount before
                        // reporting.
                        product.quantity = addedQuantity
                        innerHolder
                        // The first category descent's name, or an empty string when there is
                        // none, is used as the category in the event label and in the AppsFlyer
                        // and tag manager payloads.
                        val category = product.categoryDescents?.firstOrNull()?.name ?: ""
                        // Two events share the "VIP" category and action: one is labelled with
                        // category and product id, the other with the product name.
                        AnalyticsTracker.trackEvent(
                            "VIP",
                            "$category || ${product.productId}",
                            "VIP"
                        )
                        AnalyticsTracker.trackEvent("VIP", product.name, "VIP")
                        com.google.android.gms.internal.ads_identifier.f.p(
                            product.name,
                            "${product.productId}",
                            "${product.productCode}"
                        )
                        val productAttr = Analytics.getParams(
                            "${product.sku}",
                            category,
                            "${product.productId}",
                            product.name, addedQuantity
                        )
                        AppsFlyerLib.getInstance().logEvent(
                            Analytics.context,
                            AFInAppEventType.ADD_TO_CART, productAttr
                        )
                        val productList = ArrayList<Map<String?, Any?>>()
                        productList.add(
                            TagManagerTracker.productMap(
                                product.name,
                                "${product.productId}",
                                "${product.sku}",
                                product.category,
                                category,
                                addedQuantity
                            )
                        )
                        TagManagerTracker.trackAddToCart(
                            PfApplication.instance.applicationContext,
                            TagManagerTracker.toObjectList(productList)
                        )
                        // Segment and Unbxd reports are skipped when the product id is null; both
                        // carry the added quantity under that id.
                        product.productId?.let { productId ->
                            val productId = productId.toString()
                            val productMap = HashMap<String, Int>()
                            productMap[productId] = addedQuantity
                            ProductAnalyticsSender.sendProductAnalytics(
                                productMap,
                                SegmentData("VIP", SegmentEvent.ADD_TO_CART),
                                null,
                                null
                            )
                            UnbxdTracker.track(productId, addedQuantity, true)

                        }
                    }


                }

                else -> {}
            }
        }
    }
}
