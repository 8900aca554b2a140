package com.app.pepperfry.wishlist

import androidx.appcompat.widget.j
import androidx.lifecycle.MutableLiveData
import androidx.room.h
import ch.qos.logback.core.net.ssl.d
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.wishlist.contract.WishlistScrollListener
import com.app.pepperfry.wishlist.model.WishlistModel
import kotlin.math.ceil

class WishlistViewModel(private val repo: WishlistRepository, private val scheduler: SchedulerProvider, private val pfStore: PfStore) : KBaseViewModel(), WishlistScrollListener.Callback {

    private val wishlistData = MutableLiveData<WishlistModel>();
    private val loadingData = MutableLiveData<Boolean>();

    private var pageSize = 1;
    private var loadingMore = false;

    private val lazyLoadingData = lazy { loadingData }

    /**
     * Receives pageSize's value at construction, which is 1.
     */
    private var contract = WishlistScrollListener(this, pageSize);

    override fun isLoading()  = loadingMore

    /**
     * An unset loadingData counts as more items; only an explicit false stops it.
     */
    override fun hasMoreItems() = loadingData.value != false

    override fun loadNextPage() {
        fetchNextPage();
    }

    fun fetchNextPage() {
        // Skips while a page is in flight, and proceeds only once loadingData is explicitly false.
        if (!loadingMore && loadingData.value == false) {
            val currentData = wishlistData.value;
            if (currentData != null) {
                val currentCount = currentData.items.size;
                val total = currentData.totalCount;
                // Everything the server counts is already loaded, so no request is made.
                if (currentCount >= total) {
                    loadingMore = true;
                    return;
                }

                j.Q(loadingData);

                // With pageSize 1 and 5 items, currentPage is 5 with remainder 0, so page 6 is
                // requested. With pageSize 10 and 15 items, currentPage is 2 with remainder 5, so
                // page 2 is requested again.
                val currentPage = ceil(currentCount / pageSize.toFloat()).toInt()
                val nextPage = if (currentCount % pageSize == 0) currentPage + 1 else currentPage

                fetchPage(nextPage);

            }
        }
    }

    fun fetchPage(page: Int) {
        // Set before subscribing so a scroll callback arriving meanwhile sees a load in progress.
        loadingMore = true;

        val wishlistRequest = repo.fetchWishlist(page).subscribeOn(scheduler.io2())
        val request = h.b(scheduler, wishlistRequest)
                .doFinally { loadingMore = false }
                .doFinally { loadingData.value = false }
                .subscribe({
                    loadingMore = false
                }, {
                    loadingData.value = false
                })

        d.c(request, disposables)
    }

    /**
     * Zero until the first page has arrived.
     */
    fun getTotalCount() = wishlistData.value?.totalCount ?: 0;
    fun getPageCount() = ceil((wishlistData.value?.items?.size ?: 0) / pageSize.toFloat()).toInt();


}
