/*
 * Abstract base holding the twelve views of the OTP entry: the mobile, name and email inputs, the
 * OTP field with its error text and timer, and the resend and submit actions. The constructor
 * passes the component and root to StaticBinding and then finds each child by id with plain
 * findViewById. A view absent from the layout therefore leaves its field null. Subclasses must
 * call this constructor to have the fields filled.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

/** The OTP entry of the verification screen (layout_otp_verification_v2). */
public abstract class IncludedOtpLayoutBinding extends StaticBinding {
    public final PfTextView titleText;
    public final TextInputLayout textInputMobile;
    public final PfEditText mobileEdit;
    public final PfTextView changeText;
    public final PfEditText edtTxtName;
    public final PfEditText edtTxtEmail;
    public final TextInputLayout textInputOtp;
    public final PfEditText otpEdit;
    /**
     * The OTP error is its own text view, separate from the TextInputLayout that wraps otpEdit.
     */
    public final PfTextView textInputOtpError;
    public final PfTextView timerText;
    public final PfTextView resendButton;
    public final PfTextView submitButton;

    /**
     * bindingComponent is typed Object here rather than DataBindingComponent and is passed to
     * super unchanged.
     */
    public IncludedOtpLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.titleText);
        textInputMobile = root.findViewById(R.id.textInputMobile);
        mobileEdit = root.findViewById(R.id.mobileEdit);
        changeText = root.findViewById(R.id.changeText);
        edtTxtName = root.findViewById(R.id.edtTxtName);
        edtTxtEmail = root.findViewById(R.id.edtTxtEmail);
        textInputOtp = root.findViewById(R.id.textInputOtp);
        otpEdit = root.findViewById(R.id.otpEdit);
        textInputOtpError = root.findViewById(R.id.textInputOtpError);
        timerText = root.findViewById(R.id.timerText);
        resendButton = root.findViewById(R.id.resendButton);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
