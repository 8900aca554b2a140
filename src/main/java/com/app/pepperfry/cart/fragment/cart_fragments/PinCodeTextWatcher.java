/*
 * Reacts after every edit of the cart's pin-code field. Text that FieldValidator accepts and that
 * does not start with "0" is submitted through the view model's applyCoupon, and the field is then
 * locked. Text starting with "0" shows a red error and caps input at 6 characters. Empty text
 * hides the error and restores a 30-character cap. Only afterTextChanged acts; the other two
 * TextWatcher callbacks are empty. Each branch re-reads the fragment's binding and ends in a throw
 * if it is null, so the watcher must only fire while the fragment's view is bound.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import kotlin.text.StringsKt;

public final class PinCodeTextWatcher implements TextWatcher {
    /**
     * The fragment whose binding, view model and apply mode this watcher reads and updates.
     */
    public final CartFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A leading "0" is excluded here even when the validator accepts the text, so such input
        // always falls to the error branch below. A null editable becomes the text "null" in the
        // checks that use String.valueOf.
        if (FieldValidator.isValid(editable == null ? null : editable.toString()) && !StringsKt.startsWith(String.valueOf(editable), "0", false)) {
            FragmentActivity activity = this.fragment.getActivity();
            CartFragmentBinding binding = this.fragment.binding;
            if (binding == null) {
                b.w("binding");
                throw null;
            }
            // The keyboard is put away before submission so the field stops taking input.
            ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity, binding.layoutCartLocationRedesign.etEnteredPinCode);
            // The whole current text is submitted as typed.
            this.fragment.getViewModel2().applyCoupon(String.valueOf(editable));
            CartFragmentBinding binding2 = this.fragment.binding;
            if (binding2 == null) {
                b.w("binding");
                throw null;
            }
            ViewExtensionsKt.show2(binding2.layoutCartLocationRedesign.pinCodeStatus);
            CartFragment cartFragment = this.fragment;
            String string = cartFragment.getString(R.string.auto_apply);
            b.l(string, "getString(R.string.auto_apply)");
            // Records that this submission came from typing rather than another apply path.
            cartFragment.pinCodeApplyMode = string;
            CartFragmentBinding binding3 = cartFragment.binding;
            if (binding3 == null) {
                b.w("binding");
                throw null;
            }
            // Clearing focus and disabling the field keep further edits from firing another
            // submission.
            binding3.layoutCartLocationRedesign.etEnteredPinCode.clearFocus();
            CartFragmentBinding binding4 = this.fragment.binding;
            if (binding4 == null) {
                b.w("binding");
                throw null;
            }
            binding4.layoutCartLocationRedesign.etEnteredPinCode.setEnabled(false);
            CartFragmentBinding binding5 = this.fragment.binding;
            if (binding5 == null) {
                b.w("binding");
                throw null;
            }
            PfEditText etEnteredPinCode = binding5.layoutCartLocationRedesign.etEnteredPinCode;
            b.l(etEnteredPinCode, "binding.layoutCartLocati\u2026Redesign.etEnteredPinCode");
            // The cap is set back to 30 after a submission, the same as after emptying the field.
            ViewExtensionsKt.setMaxLength(etEnteredPinCode, 30);
            return;
        }
        // Runs for any text starting with "0", whether or not it would otherwise pass validation.
        // For example, "012345" shows the error.
        if (StringsKt.startsWith(String.valueOf(editable), "0", false)) {
            CartFragment cartFragment2 = this.fragment;
            CartFragmentBinding binding6 = cartFragment2.binding;
            if (binding6 == null) {
                b.w("binding");
                throw null;
            }
            binding6.layoutCartLocationRedesign.tvPinCodeError.setText(cartFragment2.getString(R.string.enter_a_valid_pincode));
            CartFragment cartFragment3 = this.fragment;
            CartFragmentBinding binding7 = cartFragment3.binding;
            if (binding7 == null) {
                b.w("binding");
                throw null;
            }
            binding7.layoutCartLocationRedesign.tvPinCodeError.setTextColor(ContextCompat.getColor(cartFragment3.requireContext(), R.color.bg_red));
            CartFragmentBinding binding8 = this.fragment.binding;
            if (binding8 == null) {
                b.w("binding");
                throw null;
            }
            ViewExtensionsKt.show2(binding8.layoutCartLocationRedesign.tvPinCodeError);
            CartFragmentBinding binding9 = this.fragment.binding;
            if (binding9 == null) {
                b.w("binding");
                throw null;
            }
            PfEditText etEnteredPinCode2 = binding9.layoutCartLocationRedesign.etEnteredPinCode;
            b.l(etEnteredPinCode2, "binding.layoutCartLocati\u2026Redesign.etEnteredPinCode");
            // Caps zero-led input at 6 characters while the error is shown.
            ViewExtensionsKt.setMaxLength(etEnteredPinCode2, 6);
            return;
        }
        // Text that is neither submitted, zero-led nor empty, such as a partly typed value, leaves
        // the field and the error unchanged.
        if (String.valueOf(editable).length() == 0) {
            CartFragmentBinding binding10 = this.fragment.binding;
            if (binding10 == null) {
                b.w("binding");
                throw null;
            }
            ViewExtensionsKt.hide(binding10.layoutCartLocationRedesign.tvPinCodeError);
            CartFragmentBinding binding11 = this.fragment.binding;
            if (binding11 == null) {
                b.w("binding");
                throw null;
            }
            PfEditText etEnteredPinCode3 = binding11.layoutCartLocationRedesign.etEnteredPinCode;
            b.l(etEnteredPinCode3, "binding.layoutCartLocati\u2026Redesign.etEnteredPinCode");
            // Emptying the field lifts the cap that the leading-zero branch set.
            ViewExtensionsKt.setMaxLength(etEnteredPinCode3, 30);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PinCodeTextWatcher(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
