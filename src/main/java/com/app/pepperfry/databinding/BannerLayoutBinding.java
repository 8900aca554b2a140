/*
 * Abstract data-binding base holding a banner image view and the binding of an included
 * sign-in/sign-up layout; SignInBannerBinding passes both in through this constructor.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView bannerImage;
    /**
     * The included layout's own binding, so its views are reached through this object rather than
     * as fields here.
     */
    public final SignInSignUpV2Binding layoutSignInSignUp;

    public BannerLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView bannerImage, SignInSignUpV2Binding layoutSignInSignUp) {
        super(_bindingComponent, _root, 1);
        this.bannerImage = bannerImage;
        this.layoutSignInSignUp = layoutSignInSignUp;
    }
}
