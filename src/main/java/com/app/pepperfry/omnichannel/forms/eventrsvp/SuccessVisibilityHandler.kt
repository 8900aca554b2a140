/*
 * Moves the RSVP screen into its success state when called with true: it hides the name, email and
 * phone inputs and the attend button, then shows the success panel and a back-to-events button. A
 * false result changes nothing, so the form stays open for another try.
 */
package com.app.pepperfry.omnichannel.forms.eventrsvp

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.google.android.material.textfield.TextInputLayout

class SuccessVisibilityHandler(private val fragment: EventRsvpFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.requireView().findViewById<TextInputLayout>(ViewIds.tiName).hide()
            fragment.requireView().findViewById<TextInputLayout>(ViewIds.tiEmail).hide()
            fragment.requireView().findViewById<FrameLayout>(ViewIds.flPhone).hide()

            fragment.requireView().findViewById<LinearLayout>(ViewIds.llRsvpSuccess).show()
            fragment.requireView().findViewById<PfButton>(ViewIds.btnAttendEvent).hide()

            // The back button's listener is attached only here, on success, and it leaves the
            // screen through the activity's back handling.
            fragment.requireView().findViewById<PfButton>(ViewIds.btnBackToEvents).show()
            fragment.requireView().findViewById<PfButton>(ViewIds.btnBackToEvents)
                .setOnClickListener {
                    fragment.requireActivity().onBackPressed()
                }
        }
    }
}
