/*
 * Dialog that flattens the milestones from its arguments into text rows. It adds one row per
 * status, then one per date, then one per detail under that date, all appended in order to a
 * LinearLayout.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.pepperfry.R
import com.app.pepperfry.common.base.ui.BaseDialogFragment
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.your_orders.models.MilestoneStatus

/**
 * The full timeline of an item ("milestone_data"): each milestone's status, then its dates with
 * the details under each date.
 */
class MilestoneStatusDialogFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_milestone_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.llMilestones)
        // A missing argument gives an empty list, so only the close button remains.
        val milestones = arguments?.getParcelableArrayList<MilestoneStatus>("milestone_data").orEmpty()
        for (milestone in milestones) {
            list.addView(line(milestone.status))
            for (date in milestone.dates.orEmpty()) {
                list.addView(line(date.date))
                // Each detail row joins its non-null title and subtitle with " - ". Title
                // "Shipped" with a null subtitle gives "Shipped"; if both are null the row is
                // empty.
                date.details.orEmpty().forEach { list.addView(line(listOfNotNull(it.title, it.subtitle).joinToString(" - "))) }
            }
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    /**
     * Each row is a new PfTextView, and null text shows as empty.
     */
    private fun line(text: String?) = PfTextView(requireContext()).apply { this.text = text.orEmpty() }
}
