/*
 * Base for the binding of the sign-in entry views. StaticBinding's constructor runs first,
 * registering the root with ViewDataBinding and tagging it with this binding, and then each entry
 * view is looked up once from that root.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.google.android.material.textfield.TextInputLayout;

/** The email-or-mobile entry of the sign-in screen (layout_sign_in_sign_up_v2). */
public abstract class SignInSignUpV2Binding extends StaticBinding {
    public final PfEditText emailMobileEdit;
    public final TextInputLayout textInputEmailMobile;
    public final PfTextView textInputEmailMobileError;
    public final PfTextView termsText;
    /**
     * Typed as plain View, so any view class the layout uses for these ids fits without a cast.
     */
    public final View googleButton;
    public final View facebookButton;
    public final PfTextView continueButton;

    /**
     * The lookups follow super because Java requires the super call first; a missing id leaves its
     * field null.
     */
    public SignInSignUpV2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        emailMobileEdit = root.findViewById(R.id.emailMobileEdit);
        textInputEmailMobile = root.findViewById(R.id.textInputEmailMobile);
        textInputEmailMobileError = root.findViewById(R.id.textInputEmailMobileError);
        termsText = root.findViewById(R.id.termsText);
        googleButton = root.findViewById(R.id.googleButton);
        facebookButton = root.findViewById(R.id.facebookButton);
        continueButton = root.findViewById(R.id.continueButton);
    }
}
