/*
 * Abstract data binding base that exposes the mobile entry step's error texts, the input field,
 * its TextInputLayout and the continue button, all passed in already found.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

/** The mobile number entry of the add-mobile step (layout_add_mobile_number_v2). */
public abstract class BaseMobileEntryBinding extends ViewDataBinding {
    public final PfTextView tvErrorMessage;
    public final PfEditText etMobile;
    public final TextInputLayout textInputMobile;
    public final PfTextView textInputMobileError;
    public final PfTextView btnContinue;

    /**
     * Stores each view as given without checking it, so a null argument stays a null field.
     */
    public BaseMobileEntryBinding(Object bindingComponent, View root, PfTextView tvErrorMessage, PfEditText etMobile,
                                  TextInputLayout textInputMobile, PfTextView textInputMobileError, PfTextView btnContinue) {
        // The third argument is the count of observable local fields; 0 registers none for this
        // binding to track.
        super(bindingComponent, root, 0);
        this.tvErrorMessage = tvErrorMessage;
        this.etMobile = etMobile;
        this.textInputMobile = textInputMobile;
        this.textInputMobileError = textInputMobileError;
        this.btnContinue = btnContinue;
    }
}
