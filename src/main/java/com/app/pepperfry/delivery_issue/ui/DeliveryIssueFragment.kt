/*
 * Shows the products that cannot be delivered or assembled, taken from the fragment arguments, and
 * offers three actions on them. onCreate reads the arguments and writes the buy-now flag into the
 * view model. onViewCreated fills the list, labels the buttons and starts observing the view
 * model's issueData. Moving to wishlist and removing from cart both send the cached item ids, each
 * tagged with LMS data, through RxJava chains that run on the io scheduler and are observed on
 * main; the view model's CompositeDisposable holds their subscriptions. A non-null wishlist result
 * or a non-empty removal result calls listener.onComplete and then navigateBack.
 */
package com.app.pepperfry.delivery_issue.ui

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.b0
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.models.cart_models.DeleteCartRequestModel
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartActionHandler
import com.app.pepperfry.checkout.adapter.DeliveryIssueAdapter
import com.app.pepperfry.checkout.models.DeliveryIssue
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.checkoutNew.CheckoutStepHandler
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.data.observables.PartialCartMainResponseModel
import com.app.pepperfry.delivery_issue.DeliveryIssueModule
import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModel
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.applyTitleFont
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setHeaderText
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException
import com.app.pepperfry.lms.models.CartActionLmsRequestModel
import com.app.pepperfry.productactions.models.ProductActionResponseModel
import com.app.pepperfry.productactions.models.RemoveFromCartRequest
import com.app.pepperfry.productactions.models.RemoveProductsRequest
import com.app.pepperfry.util.AppUtils

class DeliveryIssueFragment : BaseFragment(), View.OnClickListener {

    /**
     * Implemented by the host to hear the outcome: onComplete after a successful move or removal,
     * and onPincodeRequested when the user asks to change the pincode or address.
     */
    interface DeliveryIssueListener {
        fun onComplete()
        fun onPincodeRequested(cart: Boolean)
    }

    /**
     * True when the issue model is flagged. It picks the delivery-error title and analytics event
     * over the assembly-pending ones.
     */
    var isDeliveryError = false

    private var itemRecycler: RecyclerView? = null
    private var tvMoveToWishlst: PfTextView? = null
    private var tvRemoveFromCart: PfTextView? = null
    private var tvChangePincodeOrAddress: PfTextView? = null
    private var notDeliverableTxt: PfTextView? = null

    private var deliveryIssueModel: DeliveryIssue? = null

    var listener: DeliveryIssueListener? = null
    /**
     * Filled once by getItemIds and reused by both actions for the rest of the fragment's life.
     */
    private var cachedItemIds: ArrayList<String>? = null
    private var fromCart: Boolean = false
    private var buyNow: Boolean = false
    /**
     * Deferred so the view model is fetched only on first use, which is onCreate when arguments
     * are present.
     */
    private val viewModelLazy: Lazy<DeliveryIssueViewModel> = lazy { getViewModel() as DeliveryIssueViewModel }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMoveToWishlst -> {
                val viewModel = viewModelLazy.value
                val itemIds = getItemIds()
                // With no item ids nothing is sent and no loading state is shown.
                if (itemIds.isNotEmptyList()) {
                    androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                    val productIds = ArrayList<String>()
                    // one LMS entry per item, keyed by item id, with the item's position
                    val lmsItems = HashMap<String, CartActionLmsRequestModel.LmsItem>()
                    // Position in the id list, starting at 0. For ids A and B the map holds A to
                    // LmsItem(1, 0) and B to LmsItem(1, 1).
                    var index = 0
                    for (itemId in itemIds) {
                        productIds.add(itemId)
                        lmsItems[itemId] = CartActionLmsRequestModel.LmsItem(1, index)
                        index++
                    }
                    // Sends the ids with the fixed "1" argument and the view model's isLoading,
                    // which onCreate set from the buy_now argument.
                    val request = RemoveFromCartRequest(
                        productIds, "1",
                        viewModel.isLoading, AppUtils.toLmsData(lmsItems)
                    )
                    // The network call runs on the io scheduler, and observeOnMain delivers its
                    // result on the main thread.
                    val single = viewModel.repo.addToWishlist(request)
                        .subscribeOn(viewModel.scheduler.io())
                    val source = androidx.room.h.observeOnMain(viewModel.scheduler, single)
                    val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any>(
                        ai.welraro.android.wrapper.sdk.b(viewModel, 6),
                        MultiplexedCallback(viewModel, 4)
                    )
                    // A NullPointerException from subscribing propagates unchanged. Any other
                    // throwable goes to a helper with the message subscribeActual failed, and the
                    // exception it returns is thrown.
                    try {
                        source.subscribe(
                            io.reactivex.internal.operators.single.d.a_2(
                                observer,
                                ai.welraro.android.wrapper.sdk.a_2(viewModel, 4)
                            )
                        )
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                    }
                    // Once added, the call is cancelled if the view model's CompositeDisposable is
                    // disposed while it is still in flight.
                    viewModel.compositeDisposable.add(observer)
                }
            }
            R.id.tvRemoveFromCart -> {
                val viewModel = viewModelLazy.value
                val itemIds = getItemIds()
                androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                // Observed at the end of this branch. When there are no ids it stays this initial
                // LiveData, so nothing ever reaches removedMultipleItems.
                var result = MutableLiveData<ProductActionResponseModel>()
                if (itemIds.isNotEmptyList()) {
                    val productIds = ArrayList<String>()
                    val lmsItems = HashMap<String, CartActionLmsRequestModel.LmsItem>()
                    var index = 0
                    for (itemId in itemIds) {
                        productIds.add(itemId)
                        lmsItems[itemId] = CartActionLmsRequestModel.LmsItem(1, index)
                        index++
                    }
                    val service = viewModel.productActionsVM
                    val products = itemIds.map { it }.toTypedArray()
                    val lmsData = AppUtils.toLmsData(lmsItems)
                    val error = viewModel.errorSource
                    val compositeDisposable = viewModel.compositeDisposable
                    // The removal requests carry the buy-now flag stored in isLoading.
                    val isBuyNow = viewModel.isLoading
                    result = MutableLiveData()
                    val lmsDataWrapper = AppUtils.LmsDataWrapper(lmsData)
                    // An empty id anywhere rejects the whole batch and posts an Invalid product
                    // error instead of calling the API.
                    if (products.isNotEmpty() && !products.contains("")) {
                        // several items go through the bulk call, a single item through the per-item call
                        val removeCall = if (products.size > 1) {
                            service.api.removeProducts(
                                RemoveProductsRequest(products.toList(), lmsDataWrapper, isBuyNow)
                            )
                        } else {
                            // For a single id A this calls removeProduct with A and a
                            // DeleteCartRequestModel carrying the buy-now flag and the LMS
                            // wrapper.
                            service.api.removeProduct(
                                products[0],
                                DeleteCartRequestModel(isBuyNow, lmsDataWrapper)
                            )
                        }
                        // the handlers below take the CartActionResponse itself
                        val single = removeCall.map { it.data }.subscribeOn(service.scheduler.io())
                        val source = androidx.room.h.observeOnMain(service.scheduler, single)
                        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any>(
                            androidx.room.k0(result, 9),
                            CartActionHandler(service, error, 1)
                        )
                        try {
                            source.subscribe(
                                io.reactivex.internal.operators.single.d.a_2(
                                    observer,
                                    CheckoutStepHandler(service, products)
                                )
                            )
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                        }
                        compositeDisposable.add(observer)
                    } else {
                        error.postValue(HttpErrorException("Invalid product"))
                    }
                }
                // Each tap observes its own LiveData, and a removal result goes to
                // removedMultipleItems.
                observeLiveData(result, this::removedMultipleItems)
            }
            R.id.tvChangePincodeOrAddress -> {
                // Leaves this screen before notifying the host, and passes fromCart so the host
                // knows whether a pincode or an address is wanted.
                navigateBack()
                listener?.onPincodeRequested(fromCart)
            }
            else -> navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every flag stays false and deliveryIssueModel stays null, which makes
        // the !! in getItemIds throw.
        arguments?.let {
            fromCart = it.getBoolean("is_from_cart", false)
            deliveryIssueModel = it.getParcelable("issue_model")
            buyNow = it.getBoolean("buy_now", false)
            // Both actions send this value with their requests.
            viewModelLazy.value.isLoading = buyNow
            // A missing model counts as not flagged, which gives the assembly-pending variant.
            isDeliveryError = deliveryIssueModel?.flagged ?: false
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return DeliveryIssueModule.viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDeliveryError){
            AnalyticsTracker.trackEvent("CheckOut || Delivery Error")
        } else {
            AnalyticsTracker.trackEvent("CheckOut || Assembly Pending")
        }
        initToolbarWithTitle(requireView().findViewById(ViewIds.toolbar)
            , if (isDeliveryError) getString(R.string.delivery_issue) else getString(R.string.assembly_error))
        requireView().findViewById<Toolbar>(ViewIds.toolbar).applyTitleFont()
        // The bottom bar is hidden and the search button collapsed while this screen is up.
        BottomBarController.instance.hideBottomBar()
        BottomBarController.instance.collapseSearchFab()
        hideHomeButton()
        notDeliverableTxt = requireView().findViewById(ViewIds.notDeliverableTxt)
        notDeliverableTxt?.setHeaderText(deliveryIssueModel?.header)
        val products = deliveryIssueModel?.products
        itemRecycler = requireView().findViewById(ViewIds.itemRecycler)
        itemRecycler?.layoutManager = LinearLayoutManager(itemRecycler?.context, LinearLayoutManager.VERTICAL, false)
        val adapter = DeliveryIssueAdapter()
        itemRecycler?.adapter = adapter
        // The adapter gets a list only when products exist, so a missing or empty list leaves it
        // empty.
        if (!products.isNullOrEmpty()){
            adapter.submitList(products.toList())
        }
        tvMoveToWishlst = requireView().findViewById(ViewIds.tvMoveToWishlst)
        tvMoveToWishlst?.show()
        tvRemoveFromCart = requireView().findViewById(ViewIds.tvRemoveFromCart)
        tvRemoveFromCart?.show()
        tvChangePincodeOrAddress = requireView().findViewById(ViewIds.tvChangePincodeOrAddress)
        tvChangePincodeOrAddress?.show()
        // Opened from the cart, the button reads change pincode; otherwise it reads add or change
        // address.
        val id =  if (fromCart) R.string.change_pincode else R.string.add_or_change_address
        tvChangePincodeOrAddress?.setText(getString(id))
        tvMoveToWishlst?.setOnClickListener(this)
        tvRemoveFromCart?.setOnClickListener(this)
        tvChangePincodeOrAddress?.setOnClickListener(this)
        // Each non-null issueData value ends the screen through
        // multipleItemAddToWishlistAndRemoveFromCart.
        observeLiveData(viewModelLazy.value.issueData, this::multipleItemAddToWishlistAndRemoveFromCart)
    }

    private fun removedMultipleItems(it: ProductActionResponseModel) {
        Log.d("DAIF", "removedMultipleItems: $it")
        // Only a response that lists at least one removed item completes the flow. An empty list
        // keeps the user on this screen.
        if (it.removedItems.isNotEmptyList()) {
            listener?.onComplete()
            navigateBack()
        }
    }

    private fun multipleItemAddToWishlistAndRemoveFromCart(it: PartialCartMainResponseModel?) {
        // A null value is ignored, and any non-null response counts as success.
        if (it != null) {
            listener?.onComplete()
            navigateBack()
        }
    }

    /**
     * On the first call, collects the non-empty item ids from the issue model and caches them.
     * Products with ids A, empty and B give [A, B]. deliveryIssueModel must be set first, or the
     * !! throws.
     */
    fun getItemIds() : List<String> {
        if (cachedItemIds == null) {
            cachedItemIds = arrayListOf()
            deliveryIssueModel!!.products.forEach {
                if (it.itemId.isNotEmptyString()){
                    cachedItemIds?.add(it.itemId)
                }
            }
        }
        // The elvis fallback keeps the return type non-null even though the cache is always filled
        // by this point.
        return cachedItemIds ?: emptyList()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_delivery_assembly_issue
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return DeliveryIssueViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
