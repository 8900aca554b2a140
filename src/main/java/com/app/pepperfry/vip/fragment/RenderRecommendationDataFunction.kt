/*
 * Fills the two recommendation strips on the product page from a RecommendationModel, acting as a
 * function value for the fragment. The others-viewed strip uses fragment.quantityAdapter and is
 * shown with its divider only when othersViewed has items. The check-out-more area shows one of
 * two layouts: clCheckoutMore, with multiVariants in cartAdapter, or clCheckoutMore1, with the
 * product's own recommendedProducts in categoryAdapter. Each branch sets visibility on both sides,
 * so calling it again with different data switches the views over.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setupHorizontalList
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.models.recommanded.RecommendationModel

class RenderRecommendationDataFunction(
    private val fragment: VipProductFragment
) : (RecommendationModel) -> Unit {

    override fun invoke(recommendedProducts: RecommendationModel) {
        // --- Section 1: what other customers viewed ---
        fragment.binding.layoutOthersViewed.tvShareFeedback.setTextIfNotEmpty(fragment.context?.getString(R.string.did_not_find))
        fragment.binding.layoutOthersViewed.tvShareFeedbackDesc.setTextIfNotEmpty(fragment.context?.getString(R.string.share_your_feedback_))

        val othersViewed = recommendedProducts.othersViewed
        if (!othersViewed.isNullOrEmpty()) {
            fragment.binding.layoutOthersViewed.tvCheckoutMore.setTextIfNotEmpty(fragment.context?.getString(R.string.see_what_other_customers_viewed))
            fragment.binding.layoutOthersViewed.rvViewedItem.adapter = fragment.quantityAdapter
            fragment.binding.layoutOthersViewed.rvViewedItem.show()
            fragment.binding.layoutOthersViewed.rvViewedItem.setupHorizontalList()
            // The !! cannot fail here because isNullOrEmpty was checked above on the same local
            // value.
            fragment.quantityAdapter.submitList(othersViewed!!.toList())
            fragment.binding.viewCheckoutMore.show()
        } else {
            fragment.binding.layoutOthersViewed.tvCheckoutMore.hide()
            fragment.binding.layoutOthersViewed.rvViewedItem.hide()
            // viewCheckoutMore is hidden only here, when othersViewed is null or empty. The branch
            // above shows it again.
            fragment.binding.viewCheckoutMore.hide()
        }

        // --- Section 2: check out more ---
        val multiVariants = recommendedProducts.multiVariants
        if (!multiVariants.isNullOrEmpty()) {
            // Data present: show the check out more layout, hide the alternate one
            fragment.binding.layoutCheckoutMore.tvCheckoutMore.setTextIfNotEmpty(fragment.binding.layoutCheckoutMore.tvCheckoutMore.context.getString(R.string.check_out_more, fragment.lastCategory))
            fragment.binding.clCheckoutMore.show()
            fragment.binding.clCheckoutMore1.hide()

            // Hide the containers of both layouts
            fragment.binding.layoutCheckoutMore.container.hide()
            fragment.binding.layoutCheckoutMoreAlternate.container.hide()

            // multiVariants go into the fragment's cartAdapter, while the alternate layout below
            // uses categoryAdapter. The two strips keep separate adapters and separate lists.
            fragment.binding.layoutCheckoutMore.rvViewedItem.adapter = fragment.cartAdapter
            fragment.binding.layoutCheckoutMore.rvViewedItem.setupHorizontalList()
            fragment.cartAdapter.submitList(multiVariants!!.toList())

        } else {
            // Data null or empty: hide the check out more layout, show the alternate one
            fragment.binding.clCheckoutMore.hide()
            fragment.binding.clCheckoutMore1.show()

            fragment.binding.layoutCheckoutMore.container.hide()
            fragment.binding.layoutCheckoutMoreAlternate.container.hide()

            // If we have a product, show its recommended products
            fragment.productDetails?.let { product ->
                fragment.binding.layoutCheckoutMoreAlternate.tvCheckoutMore.setTextIfNotEmpty(fragment.binding.layoutCheckoutMoreAlternate.tvCheckoutMore.context.getString(R.string.check_out_more, fragment.lastCategory))
                // With no productDetails, the alternate layout is still shown, but its heading,
                // adapter and list are left as they were.
                fragment.binding.layoutCheckoutMoreAlternate.rvViewedItem.adapter = fragment.categoryAdapter
                fragment.binding.layoutCheckoutMoreAlternate.rvViewedItem.setupHorizontalList()
                // A null recommendedProducts leaves the categoryAdapter's previous list in place.
                product.recommendedProducts()?.let { recommended ->
                    fragment.categoryAdapter.submitList(recommended)
                }
            }
        }
    }
}
