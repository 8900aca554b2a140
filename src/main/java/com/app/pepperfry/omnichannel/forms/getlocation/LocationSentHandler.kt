/*
 * Switches the location form into its sent state each time it is called. It hides the name, email
 * and phone inputs and the submit button, then shows the success panel and an
 * explore-design-services button. Unlike the RSVP handler, it has no failure branch.
 */
package com.app.pepperfry.omnichannel.forms.getlocation

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.google.android.material.textfield.TextInputLayout

class LocationSentHandler(private val fragment: GetLocationFragment): Function1<String, Unit> {
    override fun invoke(code: String) {
        fragment.requireView().findViewById<TextInputLayout>(ViewIds.tiName).hide()
        fragment.requireView().findViewById<TextInputLayout>(ViewIds.tiEmail).hide()
        fragment.requireView().findViewById<FrameLayout>(ViewIds.flPhone).hide()

        fragment.requireView().findViewById<LinearLayout>(ViewIds.llGLSuccess).show()
        fragment.requireView().findViewById<PfButton>(ViewIds.btnGetLocation).hide()
        fragment.requireView().findViewById<PfButton>(ViewIds.btnExploreDesignServices).show()
        // The button finishes the whole activity rather than stepping back one screen.
        fragment.requireView().findViewById<PfButton>(ViewIds.btnExploreDesignServices).setOnClickListener {
            fragment.requireActivity().finish()
        }
    }
}
