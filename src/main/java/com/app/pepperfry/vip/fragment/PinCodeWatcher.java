/*
 * Reacts to each edit of the product page's PIN code field and drives the delivery-check views
 * from the entered text. afterTextChanged takes one of three paths: a code accepted by
 * FieldValidator locks the field and asks the fragment to fetchDeliveryDetails; a six-character
 * code that fails validation shows an invalid-PIN message; any other text shows the prompt to add
 * a PIN code. Every path reads the fragment's pinCodeLayoutBinding, which must already be set, or
 * the handler ends in an exception before touching any view.
 */
package com.app.pepperfry.vip.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.PinCodeLayoutBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensions;

/**
 * Text Watcher Class for handling fetch deliver of particular PIN Code
 * @see VipProductFragment
 */
public final class PinCodeWatcher implements TextWatcher {
    public final VipProductFragment fragment;

    public PinCodeWatcher(VipProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the text "null", so the validator and the
        // length check below are never handed a null reference.
        if (FieldValidator.isValid(String.valueOf(editable))) {
            FragmentActivity activity = fragment.getActivity();
            PinCodeLayoutBinding pinCodeLayoutBinding = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding == null) {
                ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                throw null;
            }
            ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity, (PfEditText) ((PinCodeLayoutBinding) pinCodeLayoutBinding).pinCode);
            PinCodeLayoutBinding pinCodeLayoutBinding2 = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding2 == null) {
                ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                throw null;
            }
            // The success icon is shown first, and the field then loses focus and is disabled, so
            // the accepted code is locked before delivery details are requested.
            ViewExtensions.show(((PinCodeLayoutBinding) pinCodeLayoutBinding2).successIcon);
            PinCodeLayoutBinding pinCodeLayoutBinding3 = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding3 == null) {
                ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                throw null;
            }
            ((PfEditText) ((PinCodeLayoutBinding) pinCodeLayoutBinding3).pinCode).clearFocus();
            PinCodeLayoutBinding pinCodeLayoutBinding4 = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding4 == null) {
                ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                throw null;
            }
            ((PfEditText) ((PinCodeLayoutBinding) pinCodeLayoutBinding4).pinCode).setEnabled(false);
            PinCodeLayoutBinding pinCodeLayoutBinding5 = fragment.pinCodeLayoutBinding;
            if (pinCodeLayoutBinding5 == null) {
                ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                throw null;
            }
            // Any invalid-PIN message left from an earlier edit is cleared before the fetch
            // starts.
            ViewExtensions.hide((PfTextView) ((PinCodeLayoutBinding) pinCodeLayoutBinding5).statusPinCode);
            // Called last, after all view updates above, with the same text that passed
            // validation.
            fragment.fetchDeliveryDetails(String.valueOf(editable));
        } else {
            // Length six is the full-length case: a six-character entry the validator rejects
            // lands here and shows the invalid-PIN message, while a rejected four-character entry
            // falls to the else branch and only shows the prompt.
            if (String.valueOf(editable).length() == 6) {
                PinCodeLayoutBinding pinCodeLayoutBinding1 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding1 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                // The status line gets the invalid-PIN message while the delivery text, change
                // link and error icon are hidden, so among these views only the message stays
                // visible.
                PfTextView pfTextView = (PfTextView) ((PinCodeLayoutBinding) pinCodeLayoutBinding1).statusPinCode;
                ch.qos.logback.core.pattern.util.b.l(pfTextView, "pinCodeLayoutBinding.tvStatusPinCode");
                ViewExtensions.showText(pfTextView, fragment.getString(R.string.please_enter_valid_pincode));
                PinCodeLayoutBinding pinCodeLayoutBinding2 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding2 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                ViewExtensions.hide(((PinCodeLayoutBinding) pinCodeLayoutBinding2).pinDelivery);
                PinCodeLayoutBinding pinCodeLayoutBinding3 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding3 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                ViewExtensions.hide(((PinCodeLayoutBinding) pinCodeLayoutBinding3).pinChangeLink);
                PinCodeLayoutBinding pinCodeLayoutBinding4 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding4 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                ViewExtensions.hide((ImageView) ((PinCodeLayoutBinding) pinCodeLayoutBinding4).errorIcon);
            } else {
                // Any length other than six, shorter or longer, hides the status message and
                // reuses the delivery text view for the add-PIN prompt, so a partial code never
                // shows the invalid-PIN error.
                PinCodeLayoutBinding pinCodeLayoutBinding5 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding5 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                ViewExtensions.hide((PfTextView) ((PinCodeLayoutBinding) pinCodeLayoutBinding5).statusPinCode);
                PinCodeLayoutBinding pinCodeLayoutBinding1 = fragment.pinCodeLayoutBinding;
                if (pinCodeLayoutBinding1 == null) {
                    ch.qos.logback.core.pattern.util.b.w("pinCodeLayoutBinding");
                    throw null;
                }
                ViewExtensions.showText(((PinCodeLayoutBinding) pinCodeLayoutBinding1).pinDelivery, fragment.getString(R.string.add_pin_code_for_details));
            }
        }
    }
}
