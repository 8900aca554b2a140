/*
 * Groups a feature row's root, image, title and subtitle as passed to the constructor, which
 * stores them as they come and performs no lookup.
 */
package com.app.pepperfry.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Feature row (item_home_fhit): image, title and subtitle in a vertical LinearLayout.
 */
public final class BreadCrumbsBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivImage;
    public final PfTextView tvSubTitle;
    public final PfTextView tvTitle;

    public BreadCrumbsBinding(LinearLayout rootView, AppCompatImageView ivImage, PfTextView tvSubTitle, PfTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
