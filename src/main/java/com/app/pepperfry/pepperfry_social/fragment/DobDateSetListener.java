/*
 * Handles the date picked in the sign-up form's date picker. The year, month and day are written
 * into the fragment's shared calendar, and the result is formatted once for the birth-date field
 * and once for the fragment's dob string. The birth-date error label is then hidden.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Sign-up fragment whose calendar, dob string and cached views this listener writes to.
     */
    public final SocialSignUpFragment fragment;

    public DobDateSetListener(SocialSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        SocialSignUpFragment signUpFragment = this.fragment;
        int i = SocialSignUpFragment.TAG_ID_NONE;
        // The picker's month is zero-based, as Calendar.MONTH is, so it is set unchanged; 5 March
        // 2000 arrives as month 2 and formats as "05/03/2000".
        signUpFragment.calendar.set(Calendar.YEAR, year);
        signUpFragment.calendar.set(Calendar.MONTH, month);
        signUpFragment.calendar.set(Calendar.DATE, dayOfMonth);
        // A fixed locale keeps the output independent of the device's locale settings.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        ((PfTextView) signUpFragment.getCachedView(ViewIds.tvDob)).setText(sdf.format(signUpFragment.calendar.getTime()));
        String dateString = sdf.format(signUpFragment.calendar.getTime());
        signUpFragment.dob = dateString;
        ViewExtensionsKt.hide((PfTextView) signUpFragment.getCachedView(ViewIds.tvDobError));
    }
}
