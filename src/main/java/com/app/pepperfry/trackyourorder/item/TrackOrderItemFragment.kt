/*
 * Shows tracking for one order item. When the view is created, the fragment sets up the toolbar
 * and timeline list and observes the item's tracking data and its milestone data. It then asks the
 * view model to fetch the item from the repository with the "incrementId" and "itemId" arguments.
 * Each tracking result sets the product name and passes the coloured timeline to the adapter.
 * Tapping a status that has a url fetches that milestone list, and each milestone result opens
 * MilestoneDialogFragment, which reads this fragment's view model.
 */
package com.app.pepperfry.trackyourorder.item

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel
import com.app.pepperfry.trackyourorder.item.models.TyoItemStatusModel
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelProvider

/**
 * Tracking of one item of an order ("incrementId" and "itemId" arguments): the product name and
 * its timeline. It reuses the order tracking layout.
 */
class TrackOrderItemFragment : BaseFragment(), OrderTimelineAdapter.TimelineInteraction {
    private val viewModel by lazy { getViewModel() as TrackOrderStatusViewModel }
    private val adapter by lazy { OrderTimelineAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is given the context before either fetch below is started.
        viewModel.context = requireContext()
        setupToolbar(view.findViewById(R.id.toolbar), getString(R.string.tracking_details), null) { navigateBack() }
        view.findViewById<RecyclerView>(R.id.rvTyoDetails).adapter = adapter
        observe(viewModel.itemTrackData, ::showItem)
        // The dialog is shown through the child fragment manager, so requireParentFragment in the
        // dialog returns this fragment and reaches the same view model.
        observe(viewModel.milestoneData) { MilestoneDialogFragment().show(childFragmentManager, "TrackOrderItemMilestones") }
        // Missing arguments become empty strings rather than null.
        val orderId = arguments?.getString("incrementId").orEmpty()
        val itemId = arguments?.getString("itemId").orEmpty()
        viewModel.fetchItemTrack(viewModel.repo.getItem(orderId, itemId))
    }

    private fun showItem(item: TyoItemResponseModel) {
        // The product name goes into the view that the shared layout uses for the order id.
        requireView().findViewById<PfTextView>(R.id.tvOrderId).text = item.productDetails?.name
        // the rows draw their text and date in these colours (unset, they would be transparent); a milestone's details are
        // titled as its row (the item's attributes)
        item.timeline?.forEach {
            item.attributes[it.key] = it.displayText
            it.textColor = viewModel.statusTitleColor
            it.dateColor = viewModel.statusSubtitleColor
        }
        adapter.submitList(item.timeline)
    }

    override fun onStatusClick(status: TyoItemStatusModel?) {
        // A status with no url does nothing; otherwise the url goes through UrlBuilder with no
        // extra parameters before the repository builds the milestone request.
        status?.url?.let { viewModel.fetchMilestones(viewModel.repo.getMilestones(com.app.pepperfry.common.network.UrlBuilder.buildUrl(it, null))) }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        TrackOrderViewModelProvider.getInstance().getFactory()

    override fun getLayoutRes(): Int = R.layout.fragment_track_order_details

    override fun getViewModelClass(): Class<TrackOrderStatusViewModel> = TrackOrderStatusViewModel::class.java
}
