/*
 * Hands the binding component and root to StaticBinding, then finds the logo and help text under
 * root with plain findViewById, so either may be null if absent. The included signup form is bound
 * through include with the id of the include tag and its layout.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/** The complete-signup step (fragment_complete_signup_v2): logo, help and the signup form. */
public final class FragmentCompleteSignupV2Binding extends StaticBinding {
    public final AppCompatImageView ivLogo;
    public final PfTextView tvGetHelp;
    public final LayoutCompleteSignupV2Binding layoutCompleteSignup;

    public FragmentCompleteSignupV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivLogo = root.findViewById(R.id.ivLogo);
        tvGetHelp = root.findViewById(R.id.tvGetHelp);
        layoutCompleteSignup = include(root, R.id.layoutCompleteSignup, R.layout.layout_complete_signup_v2);
    }
}
