/*
 * Lets the user pick a visit date on a month calendar and hands it to a listener. onViewCreated
 * sets up the toolbar, buttons and calendar view. The Previous and Next buttons page the calendar,
 * and selectedCount tracks how many months ahead it is, so Previous can be switched off at the
 * start. Select goes back and then passes selectedDate to listener; Back only goes back.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment.calendar

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.bookappointment.BookAppointmentViewModel
import kotlinx.android.synthetic.main.fragment_date_selection.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateSelectionFragment : BaseFragment(), View.OnClickListener {

    /**
     * Called only from the Select button, after navigating back, with a non-null date.
     */
    var listener: OnDateSelectedListener? = null

    // months moved forward from the current one; going back is disabled at 0
    private var selectedCount = INITIAL_VALUE
    @JvmField var limit = 30

    override fun getViewModelClass(): Class<BookAppointmentViewModel> = BookAppointmentViewModel::class.java
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_date_selection

    override fun createViewModelFactory(): ViewModelProvider.Factory = OmnichannelComponent.bookAppointmentFactory

    /**
     * Formats the month header as the full month name, a dash and the four-digit year, in the
     * device locale.
     */
    @JvmField val monthFormat = SimpleDateFormat("MMMM - yyyy", Locale.getDefault())
    /**
     * Starts as the moment the fragment is created, so Select goes through without a tap on a day
     * unless this is set to null.
     */
    @JvmField var selectedDate: Date? = Calendar.getInstance().time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 30 both when there is no arguments bundle and when it has no "limit" key.
        limit = arguments?.getInt("limit", 30) ?: 30
    }

    private fun disablePrevious() {
        apivPrevious.alpha = 0.5f
        apivPrevious.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarDefault(toolbar, R.string.date_of_visit,
            intArrayOf(R.id.cart, R.id.wishlist, R.id.search))
        hideHomeButton()
        BottomBarController.instance.hideBottomBar()
        BottomBarController.instance.collapseSearchFab()
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
        btnFilterCancel.text = getString(R.string.back)
        btnFilterApply.text = getString(R.string.select)
        apivPrevious.setOnClickListener(this)
        apivNext.setOnClickListener(this)
        btnFilterCancel.setOnClickListener(this)
        btnFilterApply.setOnClickListener(this)

        // In this class the header is filled only here, from the calendar's first shown month.
        tvCalMonth.text = monthFormat.format(calSelection.firstDayOfCurrentMonth)

        // selectedCount starts at INITIAL_VALUE, so Previous starts off.
        disablePrevious()


        calSelection.apply {
            // other-month days are drawn (their colour is set in the layout)
            displayOtherMonthDays(true)

            setFirstDayOfWeek(Calendar.SUNDAY)
            shouldScrollMonth(false)

            setCurrentDate(Calendar.getInstance().time)
            // The listener gets both this fragment and the calendar view.
            setListener(AppointmentCalendarListener(this@DateSelectionFragment, this@apply))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.apivPrevious -> {
                selectedCount--
                // scrollLeft goes back (forward when the calendar is right-to-left); Next uses
                // scrollRight, so the two buttons always undo each other.
                calSelection.scrollLeft()

                // Example: Next, Next, Previous, Previous moves the count 1, 2, 1, 0, and only the
                // last press disables the button.
                if (selectedCount == INITIAL_VALUE) {
                    disablePrevious()
                }

            }
            R.id.apivNext -> {
                selectedCount++
                calSelection.scrollRight()

                // Any forward step leaves a month to go back to.
                apivPrevious.alpha = 1f
                apivPrevious.isEnabled = true
            }
            R.id.btnFilterCancel -> {
                navigateBack()
            }
            R.id.btnFilterApply -> {
                // Copied to a local so the null check smart-casts, because selectedDate is a
                // mutable property.
                val date = selectedDate
                if (date != null) {
                    navigateBack()
                    listener?.onDateSelected(date)
                } else {
                    showToast(getString(R.string.please_select_date))
                }
            }

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date?)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
