/*
 * Backs the order screens. It runs the order API calls through OrderRemoteSource and publishes
 * each result in MutableLiveData that the views observe. Many public properties are further names
 * for the same few backing objects, so a post to _orderDetails, _guestOrder, _itemCancel or
 * _orderWrapper reaches every alias. Most network methods follow one order: set loadingSource
 * true, subscribe the repository Single on the io scheduler, clear loading and post the unwrapped
 * data on success, then register the observer in compositeDisposable. Order lists are paged
 * through two PaginationHandler instances, and colors are resolved lazily from context, which must
 * be set first.
 */
package com.app.pepperfry.your_orders.your_order_rd

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.home.hamburger.redesign.HamburgerMenuService
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsViewModel
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.your_orders.models.AddedItemsModel
import com.app.pepperfry.your_orders.models.CancelItemRequest
import com.app.pepperfry.your_orders.models.CancelItemResponse
import com.app.pepperfry.your_orders.models.CancelPendingOrder
import com.app.pepperfry.your_orders.models.ItemCancelModel
import com.app.pepperfry.your_orders.models.MilestoneResponseModel
import com.app.pepperfry.your_orders.models.MyOrderMainModel
import com.app.pepperfry.your_orders.models.OrderWrapper
import com.app.pepperfry.your_orders.models.ReturnReason
import com.app.pepperfry.your_orders.models.ReturnRequestResponse
import com.app.pepperfry.your_orders.models.TOMilestoneResponseModel
import com.app.pepperfry.your_orders.models.TrackOrderModel
import com.app.pepperfry.your_orders.your_order_rd.paginationhelper.PaginationHandler
import java.util.Objects

class OrderDetailsViewModel(
    private val repo: OrderRemoteSource,
    private val scheduler: SchedulerProvider,
    productActionsVM: ProductActionsViewModel ,
    pfStore: PfStore
) : KBaseViewModel() {

    val hamburgerService: HamburgerMenuService = HamburgerServices.provide()

    private val _orderDetails = MutableLiveData<MyOrderMainModel>()
    /**
     * The lazy delegate only hands back _orderDetails, so this is the very same object. myOrders,
     * orders, orderDetailsLiveData and ordersData below are further names for it.
     */
    val orderDetails: LiveData<MyOrderMainModel> by lazy {
        _orderDetails
    }

    /**
     * Must be assigned before colorOf or any lazy color property is first read, or Kotlin throws
     * UninitializedPropertyAccessException. Each lazy color keeps the value from its first read,
     * so assigning a different context later does not change it.
     */
    lateinit var context: Context

    private val loadingFlag = MutableLiveData<Boolean>(false)

    private val _returnReasons = MutableLiveData<ArrayList<ReturnReason>>()
    /**
     * Filled by onReturnReasonsLoaded. The lazy delegate returns _returnReasons itself, and
     * because it is typed as MutableLiveData, callers can post to it as well as observe it.
     */
    val returnReasons: MutableLiveData<ArrayList<ReturnReason>> by lazy {
        _returnReasons
    }

    private val _messageText = MutableLiveData<String>()
    val messageText: MutableLiveData<String> by lazy {
        _messageText
    }

    private val _orderWrapper = MutableLiveData<OrderWrapper>()
    /**
     * Shared with uploadResult and returnRequestResponse, and filled by onReturnRequestSubmitted.
     */
    val orderWrapper: MutableLiveData<OrderWrapper> by lazy {
        _orderWrapper
    }

    private val _itemCancel = MutableLiveData<ItemCancelModel>()
    /**
     * Filled by fetchOrderStatus, and also exposed as cancelDialogData and itemCancelResult.
     */
    val itemCancel: MutableLiveData<ItemCancelModel> by lazy {
        _itemCancel
    }

    private val _cancelItem = MutableLiveData<CancelItemResponse>()
    /**
     * Filled by cancelItem with the unwrapped CancelItemResponse.
     */
    val cancelItem: MutableLiveData<CancelItemResponse> by lazy {
        _cancelItem
    }
    private val _trackOrder = MutableLiveData<TrackOrderModel>()
    @JvmField val trackOrderData = MutableLiveData<com.app.pepperfry.your_orders.models.TrackOrderResponse>()
    /**
     * trackOrder and orderData both name _trackOrder. trackOrderData above is a separate object of
     * another type.
     */
    val trackOrder: MutableLiveData<TrackOrderModel> by lazy {
        _trackOrder
    }

    private val _milestones = MutableLiveData<MilestoneResponseModel>()
    val milestones: MutableLiveData<MilestoneResponseModel> = _milestones

    private val _guestOrder = MutableLiveData<MyOrderMainModel>()
    /**
     * guestOrder, trackedOrders, tyoDetails and guestOrderData all name this one object.
     */
    val guestOrder: MutableLiveData<MyOrderMainModel> = _guestOrder

    internal val _cancelPending = MutableLiveData<CancelPendingOrder>()
    /**
     * Read-only view of _cancelPending. Because the backing field is internal, code in the same
     * module can post to it.
     */
    val cancelResult: LiveData<CancelPendingOrder> get() = _cancelPending

    /** The repository, under the name the screens use. */
    val repository: OrderRemoteSource get() = repo
    /**
     * The properties below that use = or get() point at backing objects declared above; loader is
     * the same object getLoading returns. milestoneData, returnRequestResult and emptyState each
     * create a new, separate MutableLiveData.
     */
    val loader: MutableLiveData<Boolean> get() = loadingSource
    val myOrders: LiveData<MyOrderMainModel> get() = _orderDetails
    val orders: LiveData<MyOrderMainModel> get() = _orderDetails
    @JvmField val orderDetailsLiveData: LiveData<MyOrderMainModel> = _orderDetails
    val orderData: LiveData<TrackOrderModel> get() = _trackOrder
    val cancelDialogData: LiveData<ItemCancelModel> get() = _itemCancel
    @JvmField val itemCancelResult: MutableLiveData<ItemCancelModel> = _itemCancel
    @JvmField val milestoneData = MutableLiveData<TOMilestoneResponseModel>()
    @JvmField val returnRequestResult = MutableLiveData<ReturnRequestResponse>()
    val returnRequestResponse: LiveData<OrderWrapper> get() = _orderWrapper // the submitted return's answer
    @JvmField val trackedOrders: MutableLiveData<MyOrderMainModel> = _guestOrder
    val tyoDetails: LiveData<MyOrderMainModel> get() = _guestOrder
    val guestOrderData: LiveData<MyOrderMainModel> get() = _guestOrder
    @JvmField val ordersData: MutableLiveData<MyOrderMainModel> = _orderDetails
    @JvmField val emptyState = MutableLiveData<Boolean>()
    @JvmField val message: MutableLiveData<String> = _messageText
    @JvmField val uploadResult: MutableLiveData<OrderWrapper> = _orderWrapper

    /** The guest screen offers "view all" only when more ongoing orders can be loaded. */
    val showViewAll: Boolean get() = canLoadMoreOngoing

    /**
     * Exposed as a Lazy for Java callers, who call getValue(). The color is resolved on that first
     * call, which needs context to be set.
     */
    @JvmField val firstDateColor: Lazy<Int> = lazy { colorOf(R.color.text_primary) }
    /**
     * Both getters trigger their lazy color on first call, so context must already be assigned.
     */
    fun getDefaultColor(): Int = textSecondaryColor
    fun getHighlightColor(): Int = colorPrimaryEnd

    /** Loading state for the Java callbacks, which post to it. */
    fun getLoading(): MutableLiveData<Boolean> = loadingSource

    /** Opening the cancel dialog starts with loading the cancel-item widget. */
    fun cancelOrder() = fetchOrderStatus()

    /**
     * Passing limit true restarts paging from fresh handlers. Passing false continues with the
     * current pages and appends the results.
     */
    fun loadOrders(limit: Boolean, orderType: HashMap<String, String>) = fetchOrderById(limit, orderType)

    /**
     * A response with null data only clears loading and leaves the previous reasons in place.
     */
    fun onReturnReasonsLoaded(response: RemoteResponse<ArrayList<ReturnReason>>) {
        loadingSource.postValue(false)
        response.data?.let { _returnReasons.postValue(it) }
    }

    fun onReturnReasonsFailed(error: Throwable) = handleError(error)

    /**
     * Works like onReturnReasonsLoaded, but the data lands in _orderWrapper, so observers of
     * uploadResult and returnRequestResponse see it.
     */
    fun onReturnRequestSubmitted(response: RemoteResponse<OrderWrapper>) {
        loadingSource.postValue(false)
        response.data?.let { _orderWrapper.postValue(it) }
    }

    fun onReturnRequestFailed(error: Throwable) = handleError(error)

    // Color resources that need context
    val textSecondaryColor: Int by lazy {
        // Resolved through colorOf on first read and cached for the life of the view model.
        colorOf(R.color.text_secondary)
    }

    private val textSecondaryColorDuplicate: Int by lazy {
        colorOf(R.color.text_secondary)
    }

    private val textPrimaryColor: Int by lazy {
        colorOf(R.color.text_primary)
    }

    private val colorPrimaryEnd: Int by lazy {
        colorOf(R.color.colorPrimary_end)
    }

    val milestoneKeyColor: Int by lazy {
        colorOf(R.color.milestone_key)
    }

    // Helper to get color with context
    fun colorOf(@ColorRes id: Int): Int {
        // ContextCompat.getColor resolves the resource id against context and returns the color as
        // a packed ARGB int.
        return ContextCompat.getColor(context, id)
    }


    private val _addedItems = MutableLiveData<AddedItemsModel>()
    /**
     * addedItemsData and addedItems both name _addedItems, which fetchInvoice fills.
     */
    @JvmField val addedItemsData: MutableLiveData<AddedItemsModel> = _addedItems
    val addedItems: MutableLiveData<AddedItemsModel> by lazy {
        _addedItems
    }

    /**
     * Set only inside fetchOrderById's mapping step, and only when the response has data. They
     * stay false until the first such response.
     */
    @JvmField var canLoadMoreOngoing = false
    @JvmField var canLoadMorePast = false
    /**
     * fetchOrderById reads page from these handlers and swaps in new ones when limit is true. This
     * class never changes page itself.
     */
    @JvmField var pastOrdersPagination: PaginationHandler = PaginationHandler()
    @JvmField var ongoingOrdersPagination: PaginationHandler = PaginationHandler()
    /**
     * Holds the URL of the latest fetchOrderById request. Each call overwrites it before
     * subscribing.
     */
    private var currentUrl: String = ""

    /**
     * Loads the cancel-item widget from the fixed cancel_item_widget endpoint, with no query
     * parameters, and posts it to _itemCancel.
     */
    fun fetchOrderStatus(){
        loadingSource.postValue(true)

        val finalUrl = UrlBuilder.buildUrl(ApiEndpoint.cancel_item_widget.api, null)

        val single = androidx.room.h.observeOnMain(scheduler, repo.fetchCancelItemInfo(finalUrl)
            .subscribeOn(scheduler.io()))
        // A failure only clears the loading flag: no message is set and _itemCancel keeps its old
        // value.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            { itemCancelModel: ItemCancelModel ->
                loadingSource.postValue(false)
                _itemCancel.postValue(itemCancelModel)
            },
            { _: Throwable ->
                loadingSource.postValue(false)
            }
        )
        Objects.requireNonNull(observer, "observer is null")
        try {
            // maps each response to its data before it reaches the observer
            single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer) { response: RemoteResponse<ItemCancelModel> ->
                response.data
            })
        } catch (e: NullPointerException) {
            // A NullPointerException from subscribe is rethrown unchanged instead of going through
            // the wrapping branch below.
            throw e
        } catch (e: Throwable) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
        }
        // Registered after subscribing, so disposing compositeDisposable also disposes this
        // observer and the upstream request it holds.
        compositeDisposable.add(observer)
    }

    /**
     * Sends the request through repo.cancelItem and posts the unwrapped CancelItemResponse to
     * _cancelItem. As in fetchOrderStatus, a failure only clears loading.
     */
    fun cancelItem(cancelItemRequest: CancelItemRequest?){
        loadingSource.postValue(true)
        val single = androidx.room.h.observeOnMain(scheduler, repo.cancelItem(cancelItemRequest)
            .subscribeOn(scheduler.io()))
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            { cancelItemResponse: CancelItemResponse ->
                loadingSource.postValue(false)
                _cancelItem.postValue(cancelItemResponse)
            },
            { _: Throwable ->
                loadingSource.postValue(false)
            }
        )
        Objects.requireNonNull(observer, "observer is null")
        try {
            // maps each response to its data before it reaches the observer
            single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer) { response: RemoteResponse<CancelItemResponse> ->
                response.data
            })
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
        }
        compositeDisposable.add(observer)
    }

    fun fetchOrderById(limit : Boolean, orderType : HashMap<String, String>) {
        androidx.appcompat.widget.j.showLoading(loadingSource)
        if (limit){
            // Fresh handlers restart paging for both lists, so the pages read just below come from
            // the new handlers.
            pastOrdersPagination = PaginationHandler()
            ongoingOrdersPagination = PaginationHandler()
        }

        val fP = pastOrdersPagination.page
        val fO = ongoingOrdersPagination.page
        // Values are matched, not keys. "past" is checked first, so a map holding both "past" and
        // "ongoing" uses pastOrdersPagination's page. "ongoing" and "track_order" use
        // ongoingOrdersPagination's page, and any other map also falls back to pastOrdersPagination's.
        currentUrl = if (orderType.containsValue("past")) {
            // For page 2 and a map {type=past}, withPage produces the query {p=2, type=past}.
            UrlBuilder.buildUrl(ApiEndpoint.order_details.api, withPage(fP, orderType))
        }
        else if (orderType.containsValue("ongoing") || (orderType.containsValue("track_order"))) {
            UrlBuilder.buildUrl(ApiEndpoint.order_details.api, withPage(fO, orderType))
        }
        else {
            UrlBuilder.buildUrl(ApiEndpoint.order_details.api, withPage(fP, orderType))
        }

        val single = androidx.room.h.observeOnMain(scheduler, repo.fetchOrderDetailsByUrl(currentUrl)
            .subscribeOn(scheduler.io()))
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            { details: MyOrderMainModel ->
                loadingSource.postValue(false)
                _orderDetails.postValue(details)
            },
            { error: Throwable ->
                loadingSource.postValue(false)
                // Unlike the other requests here, this failure path also passes the throwable to
                // handleError.
                handleError(error)
            }
        )
        Objects.requireNonNull(observer, "observer is null")
        try {
            // maps each response to its data, updating the paging flags and order lists on the way
            single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer) { response: RemoteResponse<MyOrderMainModel> ->
                response.data.also { data ->
                    data?.let {
                        // A map holding both "past" and "ongoing" updates both flags from the same
                        // response. The past flag comes from hasPrevious and the ongoing flag from
                        // hasNext.
                        if (orderType.containsValue("past")) {
                            canLoadMorePast = it.hasPrevious()
                        }
                        if (orderType.containsValue("ongoing") || orderType.containsValue("track_order")) {
                            canLoadMoreOngoing = it.hasNext()
                        }
                        // The merge edits the response object before it is posted, so observers
                        // receive the combined list. With limit, orders [a, b] and orderItems [c]
                        // become [a, b, c]. If orderItems is null or empty, nothing is merged.
                        if (limit) {
                            if (it.orders != null && (it.orderItems?.isNotEmpty() == true)) {
                                it.orderItems!!.addAll(0, it.orders ?: mutableListOf())
                            }
                        } else {
                            // Without limit, the new orders are appended: [c] plus [a, b] gives
                            // [c, a, b]. A null orderItems skips the merge, and a null orders adds
                            // nothing.
                            it.orderItems?.addAll(it.orders ?: emptyList())
                        }
                    }
                }
            })
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
        }
        compositeDisposable.add(observer)
    }


    /**
     * Builds a new map on each call, so the caller's query is left untouched. "p" is put first, so
     * a query carrying its own "p" overrides the page: page 3 with {p=9} yields p=9. A null query
     * gives only {p=page}.
     */
    fun withPage(page: Int, query: HashMap<String, String>?): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("p", page.toString())
            query?.forEach { (k, v) ->
                put(k, v)
            }
        }
    }

    /**
     * Passes url as the orderId path segment of reorder and posts the resulting AddedItemsModel to
     * _addedItems. A failure only clears loading.
     */
    fun fetchInvoice(url : String?){
        loadingSource.postValue(true)
        val single = androidx.room.h.observeOnMain(scheduler, repo.reorder(url).subscribeOn(scheduler.io()))
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            { addedItemsModel: AddedItemsModel ->
                loadingSource.postValue(false)
                _addedItems.postValue(addedItemsModel)
            },
            { _: Throwable ->
                loadingSource.postValue(false)
            }
        )
        Objects.requireNonNull(observer, "observer is null")
        try {
            // maps each response to its data before it reaches the observer
            single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer) { response: RemoteResponse<AddedItemsModel> ->
                response.data
            })
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
        }
        compositeDisposable.add(observer)
    }

}
