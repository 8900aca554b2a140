/*
 * bind requires a single child, ivBanner, under a ConstraintLayout root. If that child is absent
 * it throws NullPointerException naming ivBanner; otherwise it returns a binding whose root is the
 * passed view.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;

/**
 * Post-registration banner dialog (fragment_post_reg_banner).
 */
public final class FragmentPostRegBannerBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBanner;

    public FragmentPostRegBannerBinding(ConstraintLayout root, AppCompatImageView ivBanner) {
        this.root = root;
        this.ivBanner = ivBanner;
    }

    public static FragmentPostRegBannerBinding bind(View rootView) {
        AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivBanner)));
        }
        // The cast runs after the lookup, so a root of the wrong type surfaces as
        // ClassCastException only once the banner has been found.
        return new FragmentPostRegBannerBinding((ConstraintLayout) rootView, ivBanner);
    }
}
