package com.app.pepperfry.wishlist.contract

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the callback for the next page when the list is scrolled to within one page of its end.
 */
class WishlistScrollListener(private val callback: Callback, var pageSize: Int) : RecyclerView.OnScrollListener() {

    interface Callback {
        fun isLoading(): Boolean
        fun hasMoreItems(): Boolean
        fun loadNextPage()
    }

    /** The list's layout manager; the list's own one is used while this is unset. */
    var layoutManager: RecyclerView.LayoutManager? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = (layoutManager ?: recyclerView.layoutManager) as? LinearLayoutManager ?: return
        if (dy <= 0 || callback.isLoading() || !callback.hasMoreItems()) return
        val lastVisible = manager.findLastVisibleItemPosition()
        if (lastVisible >= manager.itemCount - pageSize) callback.loadNextPage()
    }
}
