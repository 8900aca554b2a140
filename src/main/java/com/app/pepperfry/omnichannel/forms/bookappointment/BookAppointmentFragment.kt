/*
 * Shows the studio appointment form on top of the shared contact fields. The studio arrives as the
 * "studio" argument in `onCreate`, before the view is built, so the subheader can show its
 * address. Toolbar title, date hint, time slots and button text come from the static config's
 * studio info, with string resources as fallbacks. The visit date is picked in
 * `DateSelectionFragment`, which calls back `onDateSelected`. That method stores the Date in the
 * view model and shows it formatted in the date field.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment

import com.app.pepperfry.home.department.adapter.ClickActionListener
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.util.DateUtil
import com.app.pepperfry.common.view.widgets.MaterialSpinner
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.clearErrorOnTextChange
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.BaseFormFragment
import com.app.pepperfry.omnichannel.forms.bookappointment.calendar.DateSelectionFragment
import com.app.pepperfry.omnichannel.studiolocator.models.Studio
import com.google.android.material.textfield.TextInputLayout
import java.util.Date

internal class BookAppointmentFragment : BaseFormFragment(), DateSelectionFragment.OnDateSelectedListener {

	/**
	 * Null when the arguments carry no "studio", which leaves the subheader and the booked address
	 * empty.
	 */
	var selectedStudio: Studio? = null
		private set

	override val viewModelClass = BookAppointmentViewModel::class.java
	override val layoutRes = R.layout.fragment_book_appointment
	override val titleRes = R.string.book_appointment
	override val screenName = "studio_appointment"
	override fun createViewModelFactory() = OmnichannelComponent.bookAppointmentFactory
	/**
	 * Same view model as `presenter`, cast to the booking type to reach `appointmentDate`.
	 */
	val bookingViewModel by lazy { viewModel as BookAppointmentViewModel }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.apply { selectedStudio = getParcelable("studio") }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val staticConfig = appState.getStaticConfig()
		val formConfig = staticConfig?.getStudioInfo()
		val title = formConfig?.getToolbarTitle()
		// Only a non-empty configured title replaces the default one set from `titleRes` by the
		// base class.
		if (title.isNotEmptyString()) initToolbarWithTitle(view.findViewById<Toolbar>(ViewIds.toolbar), title)
		view.findViewById<TextInputLayout>(ViewIds.tiDateOfVisit).hint = formConfig?.getDateHint() ?: getString(R.string.date_of_visit)
		view.findViewById<PfEditText>(ViewIds.edtDateOfVisit).clearErrorOnTextChange(view.findViewById(ViewIds.tiDateOfVisit))
		view.findViewById<MaterialSpinner>(ViewIds.spnTimeSlot).clearErrorOnTextChange(view.findViewById(ViewIds.tiTimeSlot))
		view.findViewById<PfEditText>(ViewIds.edtComments).clearErrorOnTextChange(view.findViewById(ViewIds.tiComment))

		view.findViewById<PfTextView>(ViewIds.tvFormHeader).run {
			text = getString(R.string.studio_pepperfry)
			isAllCaps = false
		}

		view.findViewById<PfTextView>(ViewIds.tvFormSubheader).apply {
			text = selectedStudio?.address
		}

		view.findViewById<PfEditText>(ViewIds.edtDateOfVisit).apply {
			setOnClickListener { showCalendar() }
			onFocusChangeListener = AppointmentFocusListener(this@BookAppointmentFragment)
		}

		// With no configured slots the spinner gets an empty list, so no time can be chosen.
		view.findViewById<MaterialSpinner>(ViewIds.spnTimeSlot).setAdapter(
			ArrayAdapter(
				view.findViewById<MaterialSpinner>(ViewIds.spnTimeSlot).context, R.layout.item_gr_spinner_dropdown,
				formConfig?.getTimeSlots() ?: ArrayList<String>()
			)
		)

		view.findViewById<PfButton>(ViewIds.btnBookAppointment).run {
			text = formConfig?.getButtonText() ?: getString(R.string.book_an_appointment)
			// The click validates the form and books; a new updater is built on each success.
			setOnClickListener(ClickActionListener(this@BookAppointmentFragment, 1))
		}
	}

	fun showCalendar() {
		val calendar = DateSelectionFragment().apply {
			arguments = Bundle().apply { putInt("limit", 30) }
			// Setting this fragment as listener is what routes the picked date back to
			// `onDateSelected`.
			listener = this@BookAppointmentFragment
		}
		navigateTo(calendar)
	}

	override fun onDateSelected(date: Date?) {
		// A null date is ignored, keeping any earlier choice and field text.
		date ?: return
		// The raw Date is kept for the booked summary, which reformats it as "dd MMM yyyy". The
		// field shows "yyyy-MM-dd".
		bookingViewModel.appointmentDate = date
		val dateString = DateUtil.getDate("yyyy-MM-dd", date)
		// The text is set after 200 ms. `isAdded` guards `requireView`, which would throw once the
		// fragment is detached.
		Handler().postDelayed({
			if (isAdded) requireView().findViewById<PfEditText>(ViewIds.edtDateOfVisit).setText(dateString)
		}, 200)
	}
}
