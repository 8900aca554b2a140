package com.app.pepperfry.rating.fragment

import android.text.Html
import android.view.View
import android.widget.AdapterView
import com.app.pepperfry.homeRd.fragment.UiActionRunnable
import com.app.pepperfry.rating.models.RatingReason

/** Picks a low-rating reason from the popup: shows it in the spinner, shows the comment box if it asks for a comment, and closes the popup. */
class ReasonItemClickListener(private val fragment: RatingFragment, private val reasons: List<RatingReason>) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val reason = reasons[position]
        fragment.selectedReason = reason
        fragment.spinnerTxt.text = Html.fromHtml(reason.text ?: "")
        if (reason.requiresComment == 1) fragment.commentEdtTxt.post(UiActionRunnable(fragment, 2))
        fragment.reasonPopup?.dismiss()
    }
}
