/*
 * Holds the state of a paged product clip listing and turns it into requests. Page index, sort
 * order, filter ids and clip type feed the query maps and request body built here. loadClipMain
 * either reuses the cached LiveData and refreshes its cart and wishlist flags from PfStore, or
 * resets paging and starts fetchClipData. That call runs on the io scheduler, is observed on the
 * ui scheduler and passes through a chain of mapping callbacks. clipMainModel is lateinit, so
 * loadClipMain must run before getItemAt or updateWishlistFlags with notify set.
 */
package com.app.pepperfry.clip.vm

import androidx.appcompat.widget.j
import androidx.lifecycle.MutableLiveData
import androidx.room.g

import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback
import com.app.pepperfry.checkoutAddress.fragment.MultiCallback
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.clip.ClipType
import com.app.pepperfry.clip.models.AppliedFilterModel
import com.app.pepperfry.clip.models.ClipBanner
import com.app.pepperfry.clip.models.ClipDetailModel
import com.app.pepperfry.clip.models.ClipMainModel
import com.app.pepperfry.clip.models.ClipProductDataModel
import com.app.pepperfry.clip.models.ClipRequestModel
import com.app.pepperfry.clip.models.Identifiable
import com.app.pepperfry.clip.models.ResponseFeedbackModel
import com.app.pepperfry.clip.networking.ClipApiRepository
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.filter.SortOption
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.util.PfStore

import java.util.ArrayList
import java.util.HashMap

class ClipViewModel(
    @JvmField val repository: ClipApiRepository,
    @JvmField val scheduler: SchedulerProvider,
    private val pfStore: PfStore,
) : KBaseViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Both getters return the constructor values unchanged, giving a second name for the same
     * repository and scheduler.
     */
    val clipRepository: ClipApiRepository get() = repository
    val schedulers: SchedulerProvider get() = scheduler
    /**
     * The lazy yields the very same loadingLiveData object, not a copy.
     */
    val loadingLazy = lazy {
        loadingLiveData
    }

    /**
     * Assigned only in loadClipMain; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipMainModel: MutableLiveData<ClipMainModel>

    var isLoading = false
    /**
     * Zero-based page counter; buildListingParams turns it into an item offset of pageIndex times
     * 40.
     */
    @JvmField var pageIndex = 0
    var sortOrder: SortOption = SortOption.RELEVANCE
    @JvmField var productIds: MutableList<AppliedFilterModel> = ArrayList()
    @JvmField var clipType = ClipType.CATEGORY_CLIP
    @JvmField val feedbackLiveData = MutableLiveData<ClipBanner>()
    @JvmField val detailLiveData = MutableLiveData<ClipDetailModel>()
    var mainListLiveData = MutableLiveData<ArrayList<ResponseFeedbackModel>>()
    @JvmField var selectedPosition = -1
    @JvmField var previousPosition = -1

    fun buildListingParams(requestUrl: String?, query: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Page size is fixed at 40, so pageIndex 2 gives offset "80" with size "40".
        map["offset"] = (pageIndex * 40).toString()
        // Kotlin's toString on a null String? yields the text "null", so a null requestUrl is
        // still sent as a value.
        map["requestUrl"] = requestUrl.toString()
        map["size"] = "40"
        map["requestPlatform"] = "app"
        map["subSource"] = "android"
        if (query.isNotEmptyString()) {
            map["q"] = query.orEmpty()
        }
        // Each named sort option sets both sort_field and sort_by, for example LOWEST_PRICE_FIRST
        // gives price and asc; any other option leaves both keys out.
        when (sortOrder) {
            SortOption.RELEVANCE -> {
                map["sort_field"] = "sorting_score"
                map["sort_by"] = "desc"
            }

            SortOption.HIGHEST_PRICE_FIRST -> {
                map["sort_field"] = "price"
                map["sort_by"] = "desc"
            }

            SortOption.LOWEST_PRICE_FIRST -> {
                map["sort_field"] = "price"
                map["sort_by"] = "asc"
            }

            SortOption.FASTEST_SHIPPING -> {
                map["sort_field"] = "time_to_warehouse"
                map["sort_by"] = "asc"
            }

            SortOption.NEWEST -> {
                map["sort_field"] = "updated_at"
                map["sort_by"] = "desc"
            }

            SortOption.CUSTOMER_RATING -> {
                map["sort_field"] = "product_rating"
                map["sort_by"] = "desc"
            }

            else -> {}
        }

        return map
    }

    /**
     * With isApp true and item 1 the map is isSatisfied=1, requestPlatform=app,
     * feedbackType=listing; with isApp false, item is ignored and the map is platform=web,
     * feedbackType=listing.
     */
    fun buildFeedbackParams(item: Int, isApp: Boolean): HashMap<String, String> {
        val map = HashMap<String, String>()

        if (isApp) {
            map["isSatisfied"] = item.toString()
            map["requestPlatform"] = "app"
        } else {
            map["platform"] = "web"
        }
        map["feedbackType"] = "listing"

        return map
    }

    fun loadClipMain(
        url: HashMap<String, String>,
        forceRefresh: Boolean = false
    ): MutableLiveData<ClipMainModel> {
        // The reuse path makes no network call; it only re-reads the store flags on the current
        // value and re-posts it.
        if (!forceRefresh && ::clipMainModel.isInitialized) {
            // If no value has arrived yet, the null-safe call skips the refresh.
            clipMainModel.value?.updateWishlistFlags()
        } else {
            // Paging restarts at the first page before the fetch so the offset is 0.
            pageIndex = 0
            j.showLoading(loadingSource)
            // A fresh LiveData is created, so observers of the previous one receive nothing from
            // this fetch.
            clipMainModel = MutableLiveData<ClipMainModel>()
            // The request body takes productIds as they are at this moment.
            fetchClipData(url, buildClipRequest())
        }

        return clipMainModel
    }

    /**
     * Returns null when there is no value yet or the index is outside the item list.
     */
    fun getItemAt(index: Int): Identifiable? = clipMainModel.value?.items?.getOrNull(index)

    fun fetchClipData(url: HashMap<String, String>, clipRequest: ClipRequestModel) {
        isLoading = true
        // Because observeOn follows subscribeOn, the mapping steps and both subscribe callbacks
        // run on the ui scheduler; the current tracker user id is passed to the repository.
        val disposable = repository.fetchClipMain(url, clipRequest, UnbxdTracker.getUserId())
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .map(g.e)
            .map(CallbackDispatcher(this, 5))
            .map(CallbackDispatcher2(this, 2))
            .subscribe(GstActionCallback(this, 1), MultiCallback(this, 1))
        // Adding the subscription to compositeDisposable ties its disposal to the view model's
        // disposable set.
        compositeDisposable.add(disposable)
    }

    fun buildClipRequest() : ClipRequestModel {
        var clipRequest =
            ClipRequestModel(
                listOf(
                    "product_ids"
                ),
                1
            )

        // Filters are attached only when at least one AppliedFilterModel is selected; otherwise
        // the body keeps just the product_ids field list and 1.
        if (productIds.size > 0)
        clipRequest.setFilters(productIds)
        return clipRequest
    }

    // Refreshes the cart and wishlist flags of every product from the local store.
    fun ClipMainModel.updateWishlistFlags(notify: Boolean = true) = apply {
        // The list returned by map is discarded; the work is the in-place change to each
        // ClipProductDataModel, with other items passed through untouched.
        items.map { item ->
            if (item is ClipProductDataModel) {
                with(item) {
                    // Flags are stored as integers, 1 when the store holds the entity id as text
                    // and 0 otherwise.
                    if (pfStore.isInCart(entityId.toString())) isInCart = 1 else isInCart =
                        0
                    if (pfStore.isInWishlist(entityId.toString())) isInWishlist = 1 else isInWishlist =
                        0
                }
            }
            item
        }

        // postValue lets this run off the main thread; with notify false only the flags change and
        // no observer is told.
        if (notify) clipMainModel.postValue(this)
    }

    // Picks the clip type from the first path segment of the url.
    fun updateClipType(url: String?) {
        // A null or blank url leaves clipType as it was.
        if (url.isBlankString()) {
            return
        }
        // "brands/sofas" gives "brands" and BRAND_CLIP, while a leading slash as in "/category/x"
        // gives an empty first segment and falls to CATEGORY_CLIP.
        val segment = url?.split("/")?.get(0) ?: ""
        clipType = when (segment) {
            "site_product" -> ClipType.SEARCH_CLIP
            "category" -> ClipType.CATEGORY_CLIP
            "brands" -> ClipType.BRAND_CLIP
            else -> ClipType.CATEGORY_CLIP
        }
    }

    companion object {
        /**
         * "sort_field" appears twice; a membership check is unaffected by the repeat.
         */
        @JvmField
        val allowedKeys = listOf(
            "requestPlatform",
            "sort_field",
            "type",
            "as",
            "autoSuggest",
            "search_text",
            "src",
            "sort_by",
            "sort_field",
            "order",
            "forder",
            "p",
            "dir",
            "sort_name",
            "brdc",
            "from", "isFirstLoad", "offset", "size", "page",
            "id",
            "pos",
            "total_result",
            "fromId",
            "sort",
            "filter",
            "q",
            "pagetype_901",
            "id_903",
            "Lighting_hover_image",
            "firstCall",
            "fromName",
            "spellCheck",
            "utm_campaign",
            "utm_source",
            "utm_medium",
            "utm_content",
            "type_id_902",
            "tag",
            "v", "brand_flag", "category", "cat"
        )

        /**
         * Holds five keys as a fixed, read-only list shared by all instances.
         */
        val dimensionKeys = listOf(
            "width",
            "height",
            "depth",
            "price",
            "discount_percentage"
        )

    }
}
