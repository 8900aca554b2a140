/*
 * Turns a requirement id into navigation from the consultation form to its details screen.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation

import androidx.core.os.bundleOf
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BfcDetailsFragment

class ShowDetailsAction (private val host: BookFreeConsultationFragment) :

    (String) -> Unit {

    /**
     * The host first goes back, then opens BfcDetailsFragment with the id under "requirementId".
     */
    override fun invoke(requirementId: String) {
        host.apply {
            navigateBack()
            navigateTo(BfcDetailsFragment().apply {
                arguments = bundleOf("requirementId" to requirementId)
            })
        }
    }
}
