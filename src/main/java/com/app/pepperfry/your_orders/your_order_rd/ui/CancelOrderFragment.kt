/*
 * Fragment that registers observers, then calls fetchOrderStatus. When itemCancel emits, it fills
 * the title, reasons and refund modes. The cancel button sends a CancelItemRequest built from the
 * picked reason, the refund mode and the "order_cancel_data" argument. When cancelItem emits, the
 * form is hidden and the done link shown. The reason and refund mode live in fields set by the
 * spinner and by RefundModeAdapter's onOrderClicked.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.gst.GstFragmentClickListener
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.hamburger.redesign.HamburgerClickListener
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.your_orders.models.CancelItemRequest
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.ItemCancelModel
import com.app.pepperfry.your_orders.models.ItemCancellationReason
import com.app.pepperfry.your_orders.models.OrderGroup
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderItemListener
import com.app.pepperfry.your_orders.your_order_rd.adapter.RefundModeAdapter

/**
 * Full-screen cancel of an item ("order_cancel_data"): loads the cancel options, takes a reason
 * and a refund mode, and after the request went through offers "done" (back to the orders).
 */
class CancelOrderFragment : BaseFragment(), OrderItemListener {
    override val layoutRes: Int = R.layout.fragment_cancel_order
    override val viewModelClass = OrderDetailsViewModel::class.java
    override fun createViewModelFactory() = OrderViewModelFactory.get()

    private val orderViewModel by lazy { getViewModel<OrderDetailsViewModel>() }
    private val refundAdapter = RefundModeAdapter(this)
    private var selectedReason: ItemCancellationReason? = null
    private var refundMode: OrderGroup? = null

    fun showToast(res: Int) = showToastByRes(res)

    override fun goBack() = navigateBack()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets its context before the fetch call below.
        orderViewModel.context = requireContext()
        view.findViewById<View>(R.id.ivBack).setOnClickListener(HamburgerClickListener(this, 4))
        view.findViewById<View>(R.id.tvDone).setOnClickListener(GstFragmentClickListener(this, 8))
        view.findViewById<RecyclerView>(R.id.rvRefundModes).adapter = refundAdapter
        view.findViewById<View>(R.id.btnCancelItem).setOnClickListener { submit() }
        // The observers are registered before fetchOrderStatus is called.
        observe(orderViewModel.itemCancel, ::showOptions)
        // Any cancelItem value swaps the form for the done link; its content is not inspected
        // here.
        observe(orderViewModel.cancelItem, { view.findViewById<View>(R.id.llCancelForm).hide(); view.findViewById<View>(R.id.tvDone).show() })
        orderViewModel.fetchOrderStatus()
    }

    private fun showOptions(model: ItemCancelModel) {
        val dialog = model.cancellationDialog
        val reasons = dialog?.cancellationReasons.orEmpty()
        requireView().findViewById<PfTextView>(R.id.tvTitle).text = dialog?.title
        requireView().findViewById<MaterialSpinner>(R.id.msCancelReason).apply {
            setAdapter(ArrayAdapter(requireContext(), R.layout.item_spinner_dropdown, reasons.map { it.reason }))
            // The position indexes reasons directly, because the adapter was built from the same
            // list in the same order.
            setOnItemClickListener { _, _, position, _ -> selectedReason = reasons[position] }
        }
        refundAdapter.submitList(dialog?.refundOptions())
        // Each options load resets refundMode to the option flagged selected, replacing an earlier
        // tap; it is null if none is flagged.
        refundMode = dialog?.refundOptions()?.firstOrNull { it.isSelected }
    }

    override fun onOrderClicked(orderGroup: OrderGroup) {
        refundMode = orderGroup
    }

    private fun submit() {
        val reason = selectedReason
        // Without a reason only the error shows, because the request needs reason.reasonId.
        if (reason == null) {
            requireView().findViewById<View>(R.id.tvError).show()
            return
        }
        // The argument is read at submit time; if it is missing, the request carries null order
        // and item ids.
        val data = arguments?.getParcelable<CancelOrderData>("order_cancel_data")
        orderViewModel.cancelItem(CancelItemRequest(data?.orderId(), data?.itemId(), reason.reasonId, refundMode?.id))
    }
}
