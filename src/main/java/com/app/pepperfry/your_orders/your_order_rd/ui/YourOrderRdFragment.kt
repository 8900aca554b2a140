/*
 * Keeps the user's orders on screen from the model the view model publishes, and sends each action
 * the two list adapters report through OrderActionListener to another screen or dialog. On view
 * creation it wires both adapters, observes the orders and the empty flag, and asks for the first
 * page only when no model is held yet. Each model rewrites both headers and lists, shows or hides
 * the empty panel, and installs the filter spinner once per view. Filter state sits in public
 * fields that the spinner listener, handed this fragment, can reach.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.review.model.ReviewItem
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.Filter2
import com.app.pepperfry.your_orders.models.MyOrderMainModel
import com.app.pepperfry.your_orders.models.OrderItem
import com.app.pepperfry.your_orders.models.OrderItem2
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import com.app.pepperfry.your_orders.your_order_rd.adapter.FilterSpinnerAdapter
import com.app.pepperfry.your_orders.your_order_rd.adapter.OngoingOrdersAdapter
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderActionListener
import com.app.pepperfry.your_orders.your_order_rd.adapter.YourOrdersAdapter

/**
 * "My orders": the signed-in user's ongoing and past orders, narrowed by the filter spinner.
 * Items open the track / cancel / return screens; an order opens its details.
 */
open class YourOrderRdFragment : BaseFragment(), OrderActionListener {
    companion object {
        const val DEFAULT_ID = 0
        @JvmField val COMPANION = this
    }

    override val layoutRes: Int = R.layout.fragment_your_orders_rd
    override val viewModelClass = OrderDetailsViewModel::class.java
    override fun createViewModelFactory() = OrderViewModelFactory.get()

    val orderViewModel: OrderDetailsViewModel by lazy { getViewModel<OrderDetailsViewModel>() }
    /**
     * Public mutable filter state; this class writes only filters, filterAdapter and
     * ignoreSelection, when the spinner is installed, while the listener built with this fragment
     * can read or change any of them.
     */
    @JvmField val filterParams = HashMap<String, String>()
    @JvmField var filters: ArrayList<Filter2>? = null
    @JvmField var ignoreSelection = true
    @JvmField var selectedPosition = 0
    @JvmField var previousPosition = 0
    @JvmField var selectedValue: String? = null
    @JvmField var filterAdapter: FilterSpinnerAdapter? = null
    /**
     * Both adapters get this fragment as their OrderActionListener, so actions in either list come
     * back to the overrides below.
     */
    private val ongoingAdapter by lazy { OngoingOrdersAdapter(this) }
    private val pastAdapter by lazy { YourOrdersAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on each new view, before the first load can be requested below.
        orderViewModel.context = requireContext()
        view.findViewById<RecyclerView>(R.id.rvOngoingOrders).adapter = ongoingAdapter
        view.findViewById<RecyclerView>(R.id.rvPastOrders).adapter = pastAdapter
        view.findViewById<View>(R.id.btnGoHome).setOnClickListener { (activity as? MainActivity)?.navigateToHome() }
        observe(orderViewModel.orders, ::showOrders)
        // This observer only ever shows the empty panel; hiding it again is left to showOrders
        // when a non-empty model arrives.
        observe(orderViewModel.emptyState, { empty -> if (empty) view.findViewById<View>(R.id.llEmpty).show() })
        // When the view model already holds a model, as when this view is rebuilt after coming
        // back from a pushed screen, no new request is made.
        if (orderViewModel.orders.value == null) loadOrders()
    }

    /** Loads the first page with the current filter. */
    protected open fun loadOrders() {
        // filterParams goes as is, so whatever the spinner listener has put into it shapes this
        // request.
        orderViewModel.loadOrders(true, filterParams)
    }

    private fun showOrders(model: MyOrderMainModel) {
        // A model that arrives while no view exists is dropped, not queued.
        val view = view ?: return
        view.findViewById<PfTextView>(R.id.tvOngoingOrderHeader).text = model.ongoingOrdersTitle
        view.findViewById<PfTextView>(R.id.tvPastOrderHeader).text = model.pastOrdersTitle
        ongoingAdapter.submitList(model.ongoingOrders?.orderData)
        pastAdapter.submitList(model.pastOrders?.orderData)
        // Empty only when both lists are null or empty: ongoing null and past an empty list gives
        // true, while one past order gives false.
        val empty = model.ongoingOrders?.orderData.isNullOrEmpty() && model.pastOrders?.orderData.isNullOrEmpty()
        if (empty) view.findViewById<View>(R.id.llEmpty).show() else view.findViewById<View>(R.id.llEmpty).hide()
        val newFilters = model.filters
        // Set up once per view: a later model with other filters leaves the first set in place,
        // while a fresh view, whose spinner has no adapter, takes the filters of the next model
        // that carries some.
        if (!newFilters.isNullOrEmpty() && view.findViewById<Spinner>(R.id.spinnerFilter).adapter == null) {
            filters = newFilters
            filterAdapter = FilterSpinnerAdapter(requireContext(), newFilters)
            // Reset before the adapter is attached, because a Spinner reports its initial
            // selection once it has an adapter, so the flag is already set when that first
            // callback arrives.
            ignoreSelection = true
            view.findViewById<Spinner>(R.id.spinnerFilter).apply {
                adapter = filterAdapter
                onItemSelectedListener = OrderSpinnerSelectedListener(this@YourOrderRdFragment)
            }
        }
    }

    protected fun openTracking(item: OrderItem?) {
        // A null item still opens tracking, with both ids null.
        val data = CancelOrderData(item?.orderId, item?.itemId)
        val bundle = Bundle().apply { putParcelable("order_cancel_data", data) }
        Navigator2.getInstance().replaceFragment(NavigationArgs.createFragment("track_order_status", bundle), true)
    }

    /**
     * onCancelItem and onItemStatusChanged open the same tracking screen; the latter's Boolean is
     * not used.
     */
    override fun onCancelItem(orderItem: OrderItem) = openTracking(orderItem)

    override fun onItemStatusChanged(orderItem: OrderItem?, z: Boolean) = openTracking(orderItem)

    override fun onCancelOrder(str: String?) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment; the id may
        // be null.
        PendingOrderCancelDialog().apply { arguments = Bundle().apply { putString("pending_order_id", str) } }
            .show(childFragmentManager, "pending_order_cancel")
    }

    override fun onOrderItemClicked(orderItem2: OrderItem2) {
        val details = OrderDetailsFragment().apply { arguments = Bundle().apply { putString("order_id", orderItem2.orderId) } }
        Navigator2.getInstance().replaceFragment(details, true)
    }

    /** "View order details" of an item: its order's sheet (items, tracking, order again). */
    override fun onReplacementRequested(orderItem: OrderItem, str: String?) {
        val model = orderViewModel.orders.value
        // Ongoing orders are searched before past ones and the first with the same orderId wins;
        // with no held model or no match, nothing opens.
        val order = (model?.ongoingOrders?.orderData.orEmpty() + model?.pastOrders?.orderData.orEmpty())
            .firstOrNull { it.orderId == orderItem.orderId } ?: return
        OrderRdBottomSheet().apply { arguments = Bundle().apply { putParcelable("order_detail", order) } }
            .show(childFragmentManager, "order_detail")
    }

    /** A past item's "write a review" link: the write-review screen, told it comes from the orders. */
    override fun onReturnItem(orderItem: OrderItem) {
        // Fields the orders list cannot supply are null; the item's rating and its rated and
        // reviewed flags go along unchanged.
        val item = ReviewItem(orderItem.imageUrl, orderItem.productName, null, null, orderItem.orderId, orderItem.itemId,
            orderItem.rating, orderItem.isRated, orderItem.isReviewed, null, null, null, null, null)
        Navigator2.getInstance().openScreen("write_review", Bundle().apply {
            putParcelable("review_item", item)
            putBoolean("from_myorder_review", true)
        })
    }

    /** Retry of an unpaid order: the payment page in link-to-pay mode, for that order's retry link. */
    override fun onRetryPayment(str: String?) {
        // A null, empty or blank order id opens nothing.
        if (str.isNullOrBlank()) return
        val payment = CheckoutPaymentFragment().apply {
            arguments = Bundle().apply {
                putBoolean("link_to_pay", true)
                putString("url", String.format(ApiEndpoint.retry_payment.api, str))
            }
        }
        Navigator2.getInstance().replaceFragment(payment, true)
    }

    /** An item's picture opens its product, as on the guest order page. */
    override fun onSubOrderClicked(str: String?) {
        if (str.isNullOrBlank()) return
        // str itself is the destination; the bundle marks the orders list as where the user came
        // from.
        Navigator2.navigateWithArgs(str,
            androidx.core.os.bundleOf("caller_screen_tag" to "my_orders", "impression_source" to "orders_my"), null)
    }
}
