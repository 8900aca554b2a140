/*
 * Stores the category tile's root, image and title exactly as passed in, with no lookup, so
 * getRoot returns the ConstraintLayout given to the constructor.
 */
package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;

/**
 * Category tile (item_clp_meta). The int argument is unused.
 */
public final class ItemClpMetaBinding {
    public final ConstraintLayout rootView;
    public final RatioImageView ivImage;
    public final PfTextView tvTitle;

    public ItemClpMetaBinding(ConstraintLayout rootView, RatioImageView ivImage, PfTextView tvTitle, int unused) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
