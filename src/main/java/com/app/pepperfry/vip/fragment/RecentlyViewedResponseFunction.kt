/*
 * Fills the recently viewed section from a list of recommended products, dropping the product on
 * screen by matching id to its pid. A non-empty list reuses the fragment's colorAdapter on a
 * horizontal list and retitles the section; an empty list hides it.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setupHorizontalList
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct

@Suppress("SpellCheckingInspection")
class RecentlyViewedResponseFunction(private val fragment: VipProductFragment) :
    Function1<ArrayList<RecommendedProduct>, Unit> {
    override fun invoke(recentlyViewedList: ArrayList<RecommendedProduct>) {
        fragment.binding.recentlyViewed.run {
            if (isNotEmptyList(recentlyViewedList)) {

                val index =
                    recentlyViewedList.indexOfFirst {
                        it.id == fragment.productDetails?.pid
                    }


                // Only the first match is removed, and removeAt changes the passed list itself, so
                // the caller's list loses that entry too.
                if (index != -1 && index < recentlyViewedList.size) {
                    recentlyViewedList.removeAt(index)
                }
                recentlyViewed.show()
                rvViewedItem.show()
                tvRecommendedProduct.text =
                    fragment.getText(R.string.recently_viewed_page_title)
                tvViewAll.hide()
                rvViewedItem.adapter = fragment.colorAdapter
                rvViewedItem.setupHorizontalList()
                // A new list is submitted, separate from the mutable one above.
                val listForRecentView = recentlyViewedList.toList()
                fragment.colorAdapter.submitList(listForRecentView)
            } else {
                recentlyViewed.hide()
            }

        }

    }
}
