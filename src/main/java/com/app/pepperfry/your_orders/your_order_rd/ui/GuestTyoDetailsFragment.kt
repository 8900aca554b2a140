/*
 * Shows a guest's order, looked up by mobile number and order id, on a track-your-order screen.
 * onCreate reads both values from the arguments. onViewCreated then registers
 * TyoDetailsDataHandler on the view model's tyoDetails and starts the guest order request only
 * while guestOrderData is still null. The handler draws either an empty state or the ongoing-order
 * list through ordersAdapter. Adapter callbacks come back here: a status change opens the
 * track_order_status screen, and a sub-order click navigates by its id.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.DispatchClickListener
import com.app.pepperfry.cart.fragment.gst.GstFragmentClickListener
import com.app.pepperfry.checkoutAddress.adapter.ActionClickListener
import com.app.pepperfry.checkoutAddress.fragment.MultiCallback
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.widgets.PfRecyclerView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.OrderItem
import com.app.pepperfry.your_orders.models.OrderItem2
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderResultCallback
import com.app.pepperfry.your_orders.your_order_rd.adapter.OngoingOrdersAdapter
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderActionListener
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import io.reactivex.internal.observers.ConsumerSingleObserver

class GuestTyoDetailsFragment : BaseFragment(), PfRecyclerView.PfRecyclerViewListener, View.OnClickListener, OrderActionListener {
    companion object {
        const val defaultIndex = 0
    }

    override val layoutRes: Int = R.layout.fragment_guest_tyo_details
    override val viewModelClass = OrderDetailsViewModel::class.java
    override fun createViewModelFactory() = OrderViewModelFactory.get()

    /**
     * This and mobileNumber are filled from the arguments in onCreate and stay empty strings when
     * the bundle or key is missing; the guest request in onViewCreated is built from them either
     * way.
     */
    private var orderId: String = ""
    private var mobileNumber : String = ""
    /**
     * Public so TyoDetailsDataHandler can attach it to the list and submit the ongoing orders;
     * this fragment is passed in as its OrderActionListener.
     */
    var  ordersAdapter = OngoingOrdersAdapter(this)
    /**
     * Cast from the base class's view model on first access; the cast relies on viewModelClass
     * naming OrderDetailsViewModel.
     */
    val viewModel: OrderDetailsViewModel by lazy { baseViewModel as OrderDetailsViewModel }

    /**
     * Every snackbar shown through this override first pops the back stack, so the message appears
     * once this screen has been left.
     */
    override fun showSnackbar(msg: String?, duration: Int) {
        Navigator2.instance.popBackStack()
        super.showSnackbar(msg, duration)
    }

    /** A refused look-up (no such order for that mobile) says why back on the form, not on the server error screen. */
    override fun showServerError(error: String?) = showSnackbar(error)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mobileNumber = it.getString("mobileNumber", "")
            orderId = it.getString("orderId", "")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PfTextView>(R.id.tv_heading)?.run { text = "Track Your Order" }
        requireView().findViewById<PfTextView>(R.id.tvOngoingOrderHeader)?.hide()
        requireView().findViewById<View>(R.id.separator1)?.hide()
        requireView().findViewById<PfTextView>(R.id.tvViewAllOngoing)
            ?.setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.closeBtn)?.setOnClickListener(DispatchClickListener(this, 7))

        val guestFormRequestModel = GuestFormRequestModel(mobileNumber,orderId)

        // Registered before the request below, so whatever tyoDetails holds or later receives is
        // drawn by TyoDetailsDataHandler.
        observe(viewModel.tyoDetails, TyoDetailsDataHandler(this))

        val orderViewModel = viewModel
        val guestOrders = orderViewModel.repository.fetchGuestOrderDetails(guestFormRequestModel)
        // Fetch only when no guest order data is loaded yet
        if (orderViewModel.guestOrderData.value == null) {
            androidx.appcompat.widget.j.showLoading(orderViewModel.loadingSource)
            // The request runs on the io scheduler. The success and error consumers each wrap the
            // view model, and the observer is kept in the view model's compositeDisposable rather
            // than being tied to this fragment's view.
            val single = guestOrders.subscribeOn(orderViewModel.schedulerProvider.io())
            val scheduled = androidx.room.h.observeOnMain(orderViewModel.schedulerProvider, single)
            val observer = ConsumerSingleObserver(
                OrderResultCallback(orderViewModel, 1),
                MultiCallback(orderViewModel, 9)
            )
            scheduled.subscribe(observer)
            orderViewModel.compositeDisposable.add(observer)
        }

        // Chat entry points are hidden on this guest screen; TyoDetailsDataHandler hides them
        // again when no orders come back.
        requireView().findViewById<PfTextView>(R.id.tvChat)?.hide()
        requireView().findViewById<AppCompatImageView>(R.id.ivChat)?.hide()

        requireView().findViewById<PfTextView>(R.id.tvChat)?.setOnClickListener(ActionClickListener(this, 9))
        requireView().findViewById<AppCompatImageView>(R.id.ivChat)?.setOnClickListener(GstFragmentClickListener(this, 7))

    }

    override fun onRetryRequested() {
        TODO("Not yet implemented")
    }

    override fun onReturnItem(item: OrderItem) {
        TODO("Not yet implemented")
    }

    override fun onCancelItem(item: OrderItem) {
        TODO("Not yet implemented")
    }
    override fun onCancelOrder(orderId: String) {
        TODO("Not yet implemented")
    }


    /**
     * Finds the ongoing-order entry with the same itemId. singleOrNull returns null when none or
     * more than one entry match: two entries sharing itemId 42 leave itemId, productName and
     * isCancelable null, while orderId still comes from the item.
     */
    override fun onItemStatusChanged(item: OrderItem?, replace: Boolean) {
        val mainData = viewModel.tyoDetails.value
        val orderData = mainData?.ongoingOrders?.orderData?.singleOrNull {
            it.itemId == item?.itemId
        }
        val cancelOrderData = CancelOrderData(item?.orderId,
            orderData?.itemId,
            orderData?.productName,
            orderData?.isCancelable)

        // The parcelled cancel data goes out with from_guest_tyo set to true, to the screen
        // registered as track_order_status.
        val bundle = Bundle().apply {
            putParcelable("order_cancel_data",cancelOrderData)
            putBoolean("from_guest_tyo", true)
        }
        Navigator2.instance.replaceFragment(NavigationArgs.createFragment("track_order_status", bundle), true)

    }

    override fun onOrderItemClicked(item: OrderItem2) {
        TODO("Not yet implemented")
    }
    override fun onSubOrderClicked(subOrderId: String?) {
        // Null or blank ids are ignored; otherwise the id is passed to navigateWithArgs with a
        // bundle naming my_orders as caller screen and orders_my as impression source.
        if (subOrderId.isNullOrBlank()) return
        Navigator2.navigateWithArgs(subOrderId,
            androidx.core.os.bundleOf("caller_screen_tag" to "my_orders", "impression_source" to "orders_my"), null)
    }
    override fun onReplacementRequested(item: OrderItem, pinCode: String) {}
    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onRetryPayment(orderId: String) {
        TODO("Not yet implemented")
    }
}
