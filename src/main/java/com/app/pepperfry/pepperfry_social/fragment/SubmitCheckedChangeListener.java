/*
 * Enables the submit button whenever the watched compound button is checked and disables it
 * whenever it is unchecked.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.widget.CompoundButton;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfButton;

public final class SubmitCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Sign-up fragment that owns the submit button.
     */
    public final SocialSignUpFragment fragment;

    public SubmitCheckedChangeListener(SocialSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SocialSignUpFragment signUpFragment = this.fragment;
        int i = SocialSignUpFragment.TAG_ID_NONE;
        ((PfButton) signUpFragment.getCachedView(ViewIds.btnSubmit)).setEnabled(isChecked);
    }
}
