/*
 * Loads the wishlist page by page and acts as the callback of its own scroll listener. The
 * listener asks isLoading and hasMoreItems, then calls loadNextPage. That call works out the next
 * page number from the loaded item count and pageSize, and fetchPage requests that page on io2.
 * Each response passes through two callback objects before it replaces wishlistData. isFetching
 * prevents overlapping requests. When a request ends, loadingData is set to false, and this is
 * what allows the next page to start.
 */
package com.app.pepperfry.wishlist

import androidx.appcompat.widget.j
import androidx.lifecycle.MutableLiveData
import androidx.room.h
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.wishlist.contract.WishlistScrollListener
import com.app.pepperfry.wishlist.model.WishlistModel
import kotlin.math.ceil

class WishlistViewModel(private val repo: WishlistRepository, private val scheduler: SchedulerProvider, private val pfStore: PfStore) : KBaseViewModel(), WishlistScrollListener.Callback {

    @JvmField val wishlistData = androidx.lifecycle.MutableLiveData<WishlistModel>();
    private val loadingData = MutableLiveData<Boolean>();

    /**
     * Used in the page arithmetic. The listener is given the value at construction, so changing
     * pageSize later does not reach it.
     */
    var pageSize = 1;
    /** A page request is in flight; the shared error callback clears it. */
    @JvmField var isFetching = false;

    val lazyLoadingData by lazy { loadingData }

    /**
     * Built during construction with this view model and the value pageSize holds at that moment.
     */
    private var contract = WishlistScrollListener(this, pageSize);

    /** The list's scroll listener; the screen gives it the list's layout manager. */
    val scrollListener: WishlistScrollListener? get() = contract
    val pagination: WishlistScrollListener? get() = contract

    /** Tells which products the store holds in the wishlist. */
    val wishlistChecker: PfStore get() = pfStore

    override fun isLoading()  = isFetching

    /**
     * Reports more items unless loadingData holds false; while it is still null, before any
     * request ends, this is true.
     */
    override fun hasMoreItems() = loadingData.value != false

    override fun loadNextPage() {
        fetchNextPage();
    }

    fun fetchNextPage() {
        // loadingData must be exactly false. It is null until a first fetchPage ends, so before
        // that this method does nothing.
        if (!isFetching && loadingData.value == false) {
            val currentData = wishlistData.value;
            if (currentData != null) {
                val currentCount = currentData.items.size;
                val total = currentData.totalCount;
                // Every item is already loaded, so no request is made.
                if (currentCount >= total) {
                    isFetching = false;
                    return;
                }

                j.showLoading(loadingData);

                // Example with 10 per page: 20 items give currentPage 2 and, since 20 divides
                // evenly, next page 3. 25 items give ceil(2.5) = 3 and, since 25 does not divide
                // evenly, page 3 again. With pageSize 1, n items give page n + 1.
                val currentPage = ceil(currentCount / pageSize.toFloat()).toInt()
                val nextPage = if (currentCount % pageSize == 0) currentPage + 1 else currentPage

                fetchPage(nextPage);

            }
        }
    }

    fun fetchPage(page: Int) {
        isFetching = true;

        val wishlistRequest = repo.fetchWishlist(page).subscribeOn(scheduler.io2())
        val request = h.observeOnMain(scheduler, wishlistRequest)
                .doFinally { isFetching = false }
                .doFinally { loadingData.value = false }
                .subscribe({
                    isFetching = false
                    // Each page is marked against the store, then merged into the list already shown.
                    val items = (it as RemoteResponse<*>).data
                    // Null data leaves the list unchanged. The as-cast throws ClassCastException
                    // if the chained result is not a WishlistModel.
                    if (items != null) wishlistData.value = CallbackAdapter(this, 0).apply(MultiplexedCallback(this, 0).apply(items)) as WishlistModel
                }, {
                    loadingData.value = false
                })

        disposables.add(request)
    }

    /**
     * 0 until a first page has arrived.
     */
    fun getTotalCount() = wishlistData.value?.totalCount ?: 0;

    /** Pages loaded so far, the page and page number reported with a wishlist click. */
    val page: Int get() = getPageCount()
    val pageNo: Int get() = getPageCount()
    /**
     * Example: with pageSize 1, 7 loaded items give 7 pages; with 10 per page, 25 items give
     * ceil(2.5) = 3.
     */
    fun getPageCount() = ceil((wishlistData.value?.items?.size ?: 0) / pageSize.toFloat()).toInt();


}
