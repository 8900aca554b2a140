/*
 * After each edit, hides the name error label when the name field's text, read through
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

public final class NameTextWatcher implements TextWatcher {
    /**
     * Sign-up fragment that owns the name field and its error label.
     */
    public final SocialSignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public NameTextWatcher(SocialSignUpFragment socialSignUpFragment) {
        this.fragment = socialSignUpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The Editable argument is not used; the field is read back from the fragment's cached
        // view.
        PfEditText etName = (PfEditText) this.fragment.getCachedView(ViewIds.etName);
        String it = ViewExtensionsKt.getTrimmedText(etName);
        // This watcher only hides the label; it does not show the error again when the name is
        // cleared.
        if (FormatExtensionsKt.isNotEmptyString(it)) {
            ViewExtensionsKt.hide((PfTextView) this.fragment.getCachedView(ViewIds.tvNameError));
        }
    }
}
