/*
 * After each edit, hides the handle error label when the handle field's text, read through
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

public final class InstaHandleTextWatcher implements TextWatcher {
    /**
     * Sign-up fragment that owns the handle field and its error label.
     */
    public final SocialSignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public InstaHandleTextWatcher(SocialSignUpFragment socialSignUpFragment) {
        this.fragment = socialSignUpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Editable argument is not used; the text is read from the fragment's cached field.
        PfEditText etInstaHandle = (PfEditText) this.fragment.getCachedView(ViewIds.etInstaHandle);
        String it = ViewExtensionsKt.getTrimmedText(etInstaHandle);
        // This watcher only hides the label; emptying the field does not show the error again.
        if (FormatExtensionsKt.isNotEmptyString(it)) {
            ViewExtensionsKt.hide((PfTextView) this.fragment.getCachedView(ViewIds.tvInstaHandleError));
        }
    }
}
