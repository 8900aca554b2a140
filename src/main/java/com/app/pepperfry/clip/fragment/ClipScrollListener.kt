/*
 * Drives paging and scroll-dependent views for the clip product grid, overriding
 * EndlessScrollListener's hooks. onLoadMore compares the products loaded so far with the total and
 * asks the fragment's view model for the next page. onHide and onScrollStateChanged toggle the
 * brand header, for brand clips only, and the bottom phone card. Everything it reads lives on the
 * fragment and its view model; the constructor casts the layout manager, so it must be a
 * GridLayoutManager.
 */
package com.app.pepperfry.clip.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.clip.ClipType
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.view.EndlessScrollListener

// Custom OnScrollListener extension for RecyclerView
class ClipScrollListener(
    private val fragment: ClipFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as GridLayoutManager) {

    // Loads next page of Clip data
    override fun onLoadMore() {
        val model = fragment.clipMainData
        if (model != null) {
            // The count assumes 40 products per page, and page 0 also counts as 40: at pageIndex 2
            // it is 80, so a totalProductCount of 95 fetches another page while 80 does not.
            val currentCount =
                if (fragment.viewModel.pageIndex != 0) fragment.viewModel.pageIndex * 40 else 40
            val hasMore = model.totalProductCount > currentCount
            if (hasMore) {
                fragment.tracker.canLoadMore = false
                // Raised before buildListingParams runs, so the params are built after the new
                // index is set.
                fragment.viewModel.pageIndex++
                val params = fragment.viewModel.buildListingParams(fragment.categoryUrl, fragment.searchQuery)
                val vm = fragment.viewModel
                // Nothing is fetched while a request is running or before the first clip model has
                // arrived.
                if (!vm.isLoading) {
                    if (vm.clipMainModel.value != null) {
                        androidx.appcompat.widget.j.showLoading(vm.loadingLiveData)
                        vm.fetchClipData(params, vm.buildClipRequest())
                    }
                }
            }
        }
    }

    // Hide Brands header
    override fun onHide() {
        // Only brand clips show this header, and the visibility check skips views already hidden.
        if (fragment.viewModel.clipType == ClipType.BRAND_CLIP) {
            if (fragment.binding.viewBrandsHeader.visibility == View.VISIBLE) {
                hide(fragment.binding.viewBrandsHeader)
            }
        }
    }

    // Manages visibility of brand header and bottom product card
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (fragment.viewModel.clipType == ClipType.BRAND_CLIP) {
            val gridLayoutManager = fragment.binding.rvProduct.layoutManager as GridLayoutManager
            // The header returns only once scrolling stops with position 0, 1 or 2 first; position
            // 3 leaves it unchanged, and anything past 3 hides it even mid-scroll.
            if (gridLayoutManager.findFirstVisibleItemPosition() <= 2 && newState == RecyclerView.SCROLL_STATE_IDLE)
                show2(fragment.binding.viewBrandsHeader)
            else if (gridLayoutManager.findFirstVisibleItemPosition() > 3)
                hide(fragment.binding.viewBrandsHeader)
        }

        // For every clip type, the phone card shows while the list is at rest and hides during any
        // drag or fling.
        val bottomCard = fragment.binding.layoutPhoneCollapse.root as ConstraintLayout
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            show2(bottomCard)
        } else {
            hide(bottomCard)
        }
    }
}
