/*
 * Switches the fragment to its success state. It hides the form layout, wires the locate-store
 * button to open StoreLocatorActivity, and reveals the success layout; the fragment uses it as the
 * observer of errorState.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import android.content.Intent
import android.widget.LinearLayout
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.storelocator.StoreLocatorActivity

class UploadSuccessFunction(private val view:BfcDetailsFragment):(Boolean)->Unit {
    /**
     * The same swap happens for true and false, since the value of uploaded is not read.
     */
    override fun invoke(uploaded: Boolean) {
        view.run {
            requireView().findViewById<LinearLayout>(ViewIds.llForm).hide()
            // The listener is attached at this point, so the button opens the store locator only
            // after the success panel is shown.
            requireView().findViewById<PfButton>(ViewIds.btnLocateStore).setOnClickListener {
                startActivity(Intent(
                    requireContext(),
                    StoreLocatorActivity::class.java
                )
                )
            }
            requireView().findViewById<LinearLayout>(ViewIds.llSuccess).show()
        }
    }
}
