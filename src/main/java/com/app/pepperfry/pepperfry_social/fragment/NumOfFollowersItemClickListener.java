/*
 * Responds to a pick in the sign-up form's follower-count dropdown. The spinner's border
 * background and grey down-arrow are set again first. The spinner's text then decides the error
 * label: text that passes isNotEmptyString hides it, and otherwise the select-followers message is
 * set through setTextIfNotEmpty.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class NumOfFollowersItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Sign-up fragment whose follower spinner and error label are updated.
     */
    public final SocialSignUpFragment fragment;

    public NumOfFollowersItemClickListener(SocialSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SocialSignUpFragment signUpFragment = this.fragment;
        int i = SocialSignUpFragment.TAG_ID_NONE;
        // requireContext throws IllegalStateException if the fragment is detached. The border and
        // arrow are reapplied on each pick, so the grey style returns whatever the spinner showed
        // before.
        Drawable drawableRight = signUpFragment.requireContext().getDrawable(R.drawable.ic_arrow_down_gray);
        ((MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerNumOfFollowers)).setBackgroundResource(R.drawable.border_color_grey_2dp_radious);
        ((MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerNumOfFollowers)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        // The error state comes from the spinner's displayed text, not from the clicked position
        // or id.
        MaterialSpinnerGrayArrow spinnerNumOfFollowers = (MaterialSpinnerGrayArrow) signUpFragment.getCachedView(ViewIds.spinnerNumOfFollowers);
        String it = ViewExtensionsKt.getTrimmedText(spinnerNumOfFollowers);
        if (FormatExtensionsKt.isNotEmptyString(it)) {
            ViewExtensionsKt.hide((PfTextView) signUpFragment.getCachedView(ViewIds.tvNumOfFollowersError));
            // Returning here keeps the message from being written after the label has been hidden.
            return;
        }
        // Reached only when the spinner text fails isNotEmptyString.
        PfTextView tvNumOfFollowersError = (PfTextView) signUpFragment.getCachedView(ViewIds.tvNumOfFollowersError);
        ViewExtensionsKt.setTextIfNotEmpty(tvNumOfFollowersError, signUpFragment.getString(R.string.select_num_of_followers));
    }
}
