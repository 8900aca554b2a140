/*
 * Opens the calendar on the booking fragment whenever the watched view gains focus; losing focus
 * does nothing.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment;

import android.view.View;

public final class AppointmentFocusListener implements android.view.View.OnFocusChangeListener {
    public final BookAppointmentFragment fragment;

    public AppointmentFocusListener(BookAppointmentFragment bookAppointmentFragment) {
        fragment = bookAppointmentFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BookAppointmentFragment this$0 = fragment;
        int ZERO_INDEX = BookAppointmentFragment.ZERO_INDEX;
        ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
        // Because only gaining focus is handled, moving focus away and back opens the calendar
        // again each time.
        if (hasFocus) {
            this$0.showCalendar();
        }
    }
}
