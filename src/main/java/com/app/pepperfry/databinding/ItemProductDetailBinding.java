/*
 * Holds the layout and the two text views of a single key-and-value row in the product details.
 * The constructor stores what it is given without looking anything up.
 */
package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One key and value row of the product details.
 */
public final class ItemProductDetailBinding {
    public final ConstraintLayout rootView;
    public final PfTextView tvKey;
    public final PfTextView tvValue;

    public ItemProductDetailBinding(ConstraintLayout rootView, PfTextView tvKey, PfTextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    /**
     * Returns the root exactly as passed in, so it is null if the caller passed null.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
