/*
 * Called with a recommended studio string to turn the booking form into its confirmation state. It
 * hides every input and the book button, then shows the booked panel and the explore button. The
 * summary takes the date from the view model, the time from the spinner's current text and the
 * address from the selected studio. It uses `requireView`, so it must run while the fragment still
 * has a view.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.util.DateUtil
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.google.android.material.textfield.TextInputLayout

internal class BookedStateUpdater(private val fragment: BookAppointmentFragment) : (String) -> Unit {

	override fun invoke(recommendedStudio: String) {
		fragment.apply {
			requireView().apply {
				findViewById<TextInputLayout>(ViewIds.tiName).hide()
				findViewById<TextInputLayout>(ViewIds.tiEmail).hide()
				findViewById<FrameLayout>(ViewIds.flPhone).hide()
				findViewById<TextInputLayout>(ViewIds.tiDateOfVisit).hide()
				findViewById<TextInputLayout>(ViewIds.tiTimeSlot).hide()
				findViewById<TextInputLayout>(ViewIds.tiComment).hide()

				findViewById<ConstraintLayout>(ViewIds.clAppointmentBooked).show()
				findViewById<PfButton>(ViewIds.btnBookAppointment).hide()
				findViewById<PfButton>(ViewIds.btnExploreDesignServices).show()
				findViewById<PfTextView>(ViewIds.tvABDate).text = DateUtil.getDate("dd MMM yyyy", bookingViewModel.appointmentDate)
				// The time is read back from the spinner, not stored, so the spinner must still
				// hold the chosen slot when this runs.
				findViewById<PfTextView>(ViewIds.tvABTime).text = findViewById<MaterialSpinner>(ViewIds.spnTimeSlot).text
				findViewById<PfTextView>(ViewIds.tvABAddress).text = selectedStudio?.address
				// The recommended studio string given to `invoke` is handed on to the explore
				// button's click listener.
				findViewById<PfButton>(ViewIds.btnExploreDesignServices).setOnClickListener(com.app.pepperfry.checkoutNew.adapter.DispatchingClickListener(fragment, recommendedStudio, 5))
			}
		}
	}
}
