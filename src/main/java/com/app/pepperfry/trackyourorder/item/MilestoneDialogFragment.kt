package com.app.pepperfry.trackyourorder.item

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.base.ui.BaseDialogFragment
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.trackyourorder.milestone.adapter.MilestoneStatusAdapter
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel

/**
 * A reached milestone's details on an item's timeline: the milestones its timeline fetched (the parent screen's
 * milestoneData), each with its dates and their details, listed by MilestoneStatusAdapter.
 */
class MilestoneDialogFragment : BaseDialogFragment() {
    override val layoutRes: Int get() = R.layout.dialog_track_item_milestones

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = (requireParentFragment() as BaseFragment).getViewModel<TrackOrderStatusViewModel>()
        view.findViewById<RecyclerView>(R.id.rvMilestones).adapter =
            MilestoneStatusAdapter().apply { submitList(viewModel.milestoneData.value?.milestones) }
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
