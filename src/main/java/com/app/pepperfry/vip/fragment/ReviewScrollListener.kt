/*
 * Hides the breadcrumb sticky bar while the last item of the given list is completely visible in
 * the scrolled RecyclerView, and shows it otherwise.
 */
package com.app.pepperfry.vip.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.data.models.parse.CatDescentModel
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show

class ReviewScrollListener(
    private val items: List<CatDescentModel>,
    private val fragment: VipProductFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        with(fragment) {
            val lm = rv.layoutManager as LinearLayoutManager
            val lastVisibleIndex = lm.findLastCompletelyVisibleItemPosition()
            // With 5 items the bar hides only when position 4 is completely visible; the layout
            // manager must be a LinearLayoutManager, or the cast above throws.
            if (lastVisibleIndex == items.size - 1) binding.breadCrumbs.stickyBar.hide()
            else binding.breadCrumbs.stickyBar.show()
        }
    }


}
