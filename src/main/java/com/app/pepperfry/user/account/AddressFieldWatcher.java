/*
 * Resets an address input's error state as the user types and reports the edited field to a
 * listener. On each change, the wrapping TextInputLayout, if there is one, drops its error and the
 * field is re-tinted with the primary end colour. Once the text settles, the listener is called
 * with the same EditText this watcher was given.
 */
package com.app.pepperfry.user.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.FieldValidator;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressFieldWatcher implements TextWatcher {
    public EditText editText;
    public TextInputLayout inputLayout;
    public TextChangeListener listener;

    public AddressFieldWatcher(EditText editText, TextInputLayout inputLayout, TextChangeListener listener) {
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextInputLayout textInputLayout = this.inputLayout;
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
        }
        // The colour is read through the application-wide instance, so PfApplication.instance must
        // be set before any typing reaches this watcher.
        FieldValidator.setTintColor(this.editText, ContextCompat.getColor(PfApplication.instance.getApplicationContext(), R.color.colorPrimary_end));
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextChangeListener textChangeListener = this.listener;
        if (textChangeListener != null) {
            s.toString();
            // The listener gets the EditText rather than the text, so it reads the current value
            // itself.
            textChangeListener.onFieldChanged(this.editText);
        }
    }
}
