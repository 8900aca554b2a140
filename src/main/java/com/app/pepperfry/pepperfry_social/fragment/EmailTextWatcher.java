/*
 * After each edit, hides the email error label when the email field's text, read through
 * getTrimmedText, passes isNotEmptyString.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class EmailTextWatcher implements TextWatcher {
    /**
     * Sign-up fragment that owns the email field and its error label.
     */
    public final SocialSignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public EmailTextWatcher(SocialSignUpFragment socialSignUpFragment) {
        this.fragment = socialSignUpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Editable argument is not used; the field is read back from the fragment's cached
        // view.
        PfEditText etEmail = (PfEditText) this.fragment.getCachedView(ViewIds.etEmail);
        String it = ViewExtensionsKt.getTrimmedText(etEmail);
        // This watcher only hides the label; it does not show the error again when the field is
        // emptied.
        if (FormatExtensionsKt.isNotEmptyString(it)) {
            ViewExtensionsKt.hide((PfTextView) this.fragment.getCachedView(ViewIds.tvEmailError));
        }
    }
}
