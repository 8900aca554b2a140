/*
 * Looks up the views of the signup form so the screen can read input and show errors. The form has
 * a name field, a separate email field, a combined email-or-mobile field and a mobile field. Each
 * field has its own TextInputLayout, and the name, email and mobile fields each have their own
 * error text. There is also a general error line, an alternate-login link and the continue button.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

/** The signup form: name, email (or email-or-mobile) and mobile, each with its error line. */
public final class LayoutCompleteSignupV2Binding extends StaticBinding {
    public final PfTextView tvTitle;
    public final TextInputLayout textInputName;
    public final PfEditText etName;
    public final PfTextView textInputNameError;
    public final TextInputLayout textInputEmail;
    /**
     * The plain email box. It is a different view from etEmail below, which sits inside the
     * email-or-mobile input.
     */
    public final PfEditText etEmailInput;
    public final PfTextView textInputEmailError;
    public final TextInputLayout textInputEmailMobile;
    public final PfEditText etEmail;
    public final PfTextView tvChangeEmailId;
    public final TextInputLayout textInputMobile;
    public final PfEditText etMobile;
    public final PfTextView textInputMobileError;
    public final PfTextView tvErrorMessage;
    public final PfTextView tvLoginAlternate;
    public final PfTextView btnContinue;

    /**
     * Only root[0] is used, so an empty array throws ArrayIndexOutOfBoundsException. Lookups are
     * not null-checked, so an id missing from the inflated layout leaves its field null instead of
     * failing here.
     */
    public LayoutCompleteSignupV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0]);
        View v = root[0];
        tvTitle = v.findViewById(R.id.tvTitle);
        textInputName = v.findViewById(R.id.textInputName);
        etName = v.findViewById(R.id.etName);
        textInputNameError = v.findViewById(R.id.textInputNameError);
        textInputEmail = v.findViewById(R.id.textInputEmail);
        etEmailInput = v.findViewById(R.id.etEmailInput);
        textInputEmailError = v.findViewById(R.id.textInputEmailError);
        // The email-or-mobile input and its change link are looked up alongside the separate email
        // input. Both sets of fields are filled whichever one the layout shows.
        textInputEmailMobile = v.findViewById(R.id.textInputEmailMobile);
        etEmail = v.findViewById(R.id.etEmail);
        tvChangeEmailId = v.findViewById(R.id.tvChangeEmailId);
        textInputMobile = v.findViewById(R.id.textInputMobile);
        etMobile = v.findViewById(R.id.etMobile);
        textInputMobileError = v.findViewById(R.id.textInputMobileError);
        tvErrorMessage = v.findViewById(R.id.tvErrorMessage);
        tvLoginAlternate = v.findViewById(R.id.tvLoginAlternate);
        btnContinue = v.findViewById(R.id.btnContinue);
    }
}
