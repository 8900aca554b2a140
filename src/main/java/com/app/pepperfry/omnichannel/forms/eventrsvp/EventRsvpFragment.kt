/*
 * Shows an RSVP form for a single event, filling in the event's image, name, description, date and
 * time, address and entry fee. newInstance stores the event under the "event" key, onCreate reads
 * it back before any view exists, and onViewCreated binds it, so event details appear only if the
 * arguments carry that key. The event and the lazily created view model are both exposed publicly,
 * and the attend button's click handler works from the fragment itself.
 */
package com.app.pepperfry.omnichannel.forms.eventrsvp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.BaseFormFragment
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel

class EventRsvpFragment : BaseFormFragment() {
    override val titleRes: Int = R.string.rsvp
    override val viewModelClass: Class<EventRsvpViewModel> = EventRsvpViewModel::class.java
    override val layoutRes: Int
        get() = R.layout.fragment_event_rsvp
    override val screenName: String = "rsvp"

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelComponent.eventRsvpFactory.value

    /**
     * Stays null when there are no arguments or no "event" entry; onViewCreated then skips all
     * event binding but still sets up the header and the button.
     */
    private var event: OcEventItemModel? = null
    /** The event being answered, as the attend click handler reads it. */
    val eventItem get() = event
    /**
     * The view model is not resolved until first read; because this is public, other code reads
     * the same instance as the private delegate below.
     */
    val viewModelLazy = lazy { getViewModel<EventRsvpViewModel>() }
    private val viewModel by viewModelLazy

    companion object {
        fun newInstance(event: OcEventItemModel): EventRsvpFragment {
            val fragment = EventRsvpFragment()
            val b = Bundle()
            b.putParcelable("event", event)
            fragment.arguments = b
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            event = it.getParcelable("event")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        event?.let {
            // Only the first large image URL is used; the result is null when the list is null or
            // empty.
            val imgUrl = it.largeImageUrl?.firstOrNull()
            // Image loading is skipped unless isNotEmptyString accepts the URL, so the image view
            // keeps whatever the layout gives it.
            if (imgUrl.isNotEmptyString()) {
                loadImage(requireView().findViewById(ViewIds.ivEventImage), imgUrl, false)
            }
            requireView().findViewById<PfTextView>(ViewIds.tvEventName).text = it.name
            requireView().findViewById<PfTextView>(ViewIds.tvEventDesc).text = it.description
            // The date and time go through setHtmlText, while every other event field is set as
            // plain text.
            requireView().findViewById<PfTextView>(ViewIds.tvEventDateAndTime).setHtmlText(
                it.eventWhen?.value
            )
            requireView().findViewById<PfTextView>(ViewIds.tvEventAddress).text = it.where?.value
            requireView().findViewById<PfTextView>(ViewIds.tvEventFee).text = it.entryFee?.value
        }

        // The header reuses the same rsvp string as the screen title, and the subheader is hidden
        // because this form has no second line.
        requireView().findViewById<PfTextView>(ViewIds.tvFormHeader).text = getString(R.string.rsvp)
        requireView().findViewById<PfTextView>(ViewIds.tvFormSubheader).hide()
        // Every tap validates the form, sends the RSVP and observes that request's result with
        // SuccessVisibilityHandler, tied to the view lifecycle.
        requireView().findViewById<PfButton>(ViewIds.btnAttendEvent).setOnClickListener(
            com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener(this, 6))
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
