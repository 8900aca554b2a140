/*
 * Reacts to gestures on a CompactCalendarView inside a DateSelectionFragment. A month swipe
 * rewrites the fragment's month caption. A day tap either stores the tapped date on the fragment
 * or clears it and shows a toast naming the booking window. The listener keeps no state of its
 * own: it reads the fragment's limit and monthFormat and writes its selectedDate.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment.calendar;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class AppointmentCalendarListener implements CompactCalendarView.CompactCalendarViewListener {
    public final DateSelectionFragment activity;
    public final CompactCalendarView calendarView;

    @Override
    public final void onMonthScroll(Date Month) {
        ch.qos.logback.core.pattern.util.b.m(Month, "firstDayOfNewMonth");
        DateSelectionFragment dateSelectionFragment = activity;
        int i2 = DateSelectionFragment.INITIAL_VALUE;
        // The caption follows each page change and is formatted with the fragment's monthFormat,
        // so header and calendar show the same month.
        PfTextView textView = (PfTextView) dateSelectionFragment.findChildView(ViewIds.tvCalMonth);
        textView.setText(dateSelectionFragment.monthFormat.format(Month));
    }

    @Override
    public final void onDayClick(Date dateClicked) {
        ch.qos.logback.core.pattern.util.b.m(dateClicked, "dateClicked");
        // Only dates from today up to the booking limit can be selected
        Calendar todayCal = Calendar.getInstance();
        // Both bounds keep the current time of day. With limit 7 and a tap at noon, dateClicked
        // must be after yesterday noon and before noon seven days ahead.
        todayCal.add(Calendar.DATE, -1);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DATE, activity.limit);
        if (dateClicked.after(todayCal.getTime()) && dateClicked.before(maxDate.getTime())) {
            // compact-calendar-view 3.0.0 marks the tapped day itself (no square-background switch)
            activity.selectedDate = dateClicked;
        } else {
            // A rejected tap clears any earlier choice, so the previous selection never survives
            // an out-of-range tap.
            activity.selectedDate = null;
            String string = activity.getString(R.string.please_select_date_days_today);
            ch.qos.logback.core.pattern.util.b.l(string, "getString(R.string.please_select_date_days_today)");
            // The resource is a format string with one placeholder, which is filled with limit,
            // the number of days in the window.
            String message = String.format(string, Arrays.copyOf(new Object[]{activity.limit}, 1));
            ch.qos.logback.core.pattern.util.b.l(message, "format(format, *args)");
            this.activity.showToast(message);
        }
    }

    public AppointmentCalendarListener(DateSelectionFragment activity, CompactCalendarView calendarView) {
        this.activity = activity;
        this.calendarView = calendarView;
    }


}
