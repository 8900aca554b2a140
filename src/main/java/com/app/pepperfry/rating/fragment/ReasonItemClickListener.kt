package com.app.pepperfry.rating.fragment

import android.text.Html
import android.view.View
import android.widget.AdapterView
import com.app.pepperfry.rating.models.RatingReason

/** Picks a low-rating reason from the popup: shows it in the spinner and closes the popup. */
class ReasonItemClickListener(private val fragment: RatingFragment, private val reasons: List<RatingReason>) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val reason = reasons[position]
        fragment.selectedReason = reason
        fragment.spinnerTxt.text = Html.fromHtml(reason.text ?: "")
        fragment.reasonPopup?.dismiss()
    }
}
