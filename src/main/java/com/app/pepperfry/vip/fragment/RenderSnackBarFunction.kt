/*
 * Handles the result of a wishlist add or remove on the product page. It shows a snackbar, updates
 * the heart icon of the item at wishlistCall.position in its section, and reports analytics. The
 * response's action string picks the branch: "added" goes one way, and any other value is treated
 * as a removal. Analytics require fragment.productDetails. The tracker and Analytics calls fire
 * only when the change came from the VIP section, while the Segment product event is sent for
 * every section.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel
import com.app.pepperfry.vip.models.wishlist.WishlistModel
import com.google.android.gms.internal.ads_identifier.f

class RenderSnackBarFunction(private val fragment: VipProductFragment) : (RemoteResponseV2<WishlistModel>, WishlistCallbackModel) -> Unit {
    override fun invoke(remoteResponseV2: RemoteResponseV2<WishlistModel>, wishlistCall: WishlistCallbackModel) {
        // Without a product name, nothing happens at all: no snackbar, no icon refresh and no
        // analytics.
        val productName = wishlistCall.productName ?: return
        if (remoteResponseV2.getAction() == "added") {
            fragment.showSnackbarWithIcon(fragment.binding.clView, fragment.getString(R.string.vip_added_to_wishlist, productName), R.drawable.ic_image_vip_fav_filled)
            // The filled icon is used here and the default icon on removal, so the item's heart
            // matches its new wishlist state.
            fragment.refreshWidgetItem(wishlistCall.wishlistType, wishlistCall.position, R.drawable.ic_image_vip_fav_filled)
            fragment.productDetails?.let {
                if (wishlistCall.wishlistType == VipSection.VIP) {
                    // Only the first category's name is used, and with no categories it falls back
                    // to an empty string. For example, with product id 123 the label becomes " ||
                    // 123".
                    val catName = it.categories()?.firstOrNull()?.getName() ?: ""
                    AnalyticsTracker.track("Wishlist || Add", "VIP", "$catName || ${it.productId()}", "VIP")
                    f.q(it.name(), "${it.productId()}", "${it.price()}")
                    Analytics.logWishlistAdd(
                        "${it.categoryId()}",
                        catName,
                        "${it.productId()}",
                        it.name(),
                        1
                    )
                }

                //analytics call
                val itemsQuantity = hashMapOf<String?, Int>(Pair(wishlistCall.productId, 1))
                // The id comes from wishlistCall rather than productDetails, so items from other
                // sections are reported under their own id. Every item is reported with a count of
                // 1.
                ProductAnalyticsSender.sendProductAnalytics(
                    itemsQuantity, SegmentData("VIP", SegmentEvent.ADD_TO_WISHLIST, wishlistCall.position), null, null
                )
            }
        } else {
            fragment.showSnackbarWithIcon(fragment.binding.clView, fragment.getString(R.string.vip_removed_from_wishlist, productName), R.drawable.ic_image_vip_fav_default)
            fragment.refreshWidgetItem(wishlistCall.wishlistType, wishlistCall.position, R.drawable.ic_image_vip_fav_default)
            fragment.productDetails?.let {
                if (wishlistCall.wishlistType == VipSection.VIP) {
                    val catName = it.categories()?.firstOrNull()?.getName() ?: ""
                    AnalyticsTracker.track("Wishlist || Remove", "VIP", "$catName || ${it.productId()}", "VIP")
                    f.q(it.name(), "${it.productId()}", "${it.price()}")
                    // Unlike logWishlistAdd, the removal call passes no count argument.
                    Analytics.logWishlistRemove(
                        "${it.categoryId()}",
                        catName,
                        "${it.productId()}",
                        it.name()
                    )
                }

                //analytics call
                val itemsQuantity = hashMapOf<String?, Int>(Pair(wishlistCall.productId, 1))
                // Same payload as the add branch, differing only in the REMOVE_FROM_WISHLIST
                // event.
                ProductAnalyticsSender.sendProductAnalytics(
                    itemsQuantity, SegmentData("VIP", SegmentEvent.REMOVE_FROM_WISHLIST, wishlistCall.position), null, null
                )
            }
        }
    }
}
