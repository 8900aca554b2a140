/*
 * Shows a form for requesting a studio's location, reading the Studio from the "studio" argument
 * in onCreate. The fragment has no factory of its own, so whoever creates it must put the Studio
 * under that key. onViewCreated sets a fixed header with all-caps turned off and puts the studio
 * address, with a location icon, in the subheader. The submit button's click handler works from
 * the fragment itself, and the view model is exposed lazily in the same way as on the RSVP screen.
 */
package com.app.pepperfry.omnichannel.forms.getlocation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.dpToPx
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.BaseFormFragment
import com.app.pepperfry.omnichannel.studiolocator.models.Studio

class GetLocationFragment : BaseFormFragment() {
    override val titleRes: Int = R.string.send_location
    override val viewModelClass: Class<LocationViewModel> = LocationViewModel::class.java
    override val layoutRes: Int
        get() = R.layout.fragment_get_location
    override val screenName: String = "send_location"

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelComponent.getLocationFactory.value

    /**
     * The value is public to read but set only in onCreate, and it stays null when the argument is
     * missing, which leaves the subheader text null.
     */
    var studio: Studio? = null
        private set
    val viewModelLazy = lazy { getViewModel<LocationViewModel>() }
    private val viewModel by viewModelLazy

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studio = it.getParcelable("studio")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PfTextView>(ViewIds.tvFormHeader).text =
            getString(R.string.studio_pepperfry)
        // Turns off all-caps so the studio string keeps its own casing.
        requireView().findViewById<PfTextView>(ViewIds.tvFormHeader).isAllCaps = false
        requireView().findViewById<PfTextView>(ViewIds.tvFormSubheader).apply {
            text = studio?.address
            // The icon goes in the left slot, and the zeros leave the top, right and bottom slots
            // empty.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_border, 0, 0, 0)
            // Sets a 4dp gap between the icon and the address, converted to pixels with dpToPx.
            compoundDrawablePadding = 4.dpToPx(context)
        }
        // Each tap validates the form and sends the location request; LocationSentHandler gets the result.
        requireView().findViewById<PfButton>(ViewIds.btnGetLocation).setOnClickListener(
            com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3(this, 8))
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
