/*
 * Pairs a title text view with a value text view under one ConstraintLayout root, and only stores
 * the views it is given.
 */
package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;

public final class PriceSummaryBinding2 {
    public final ConstraintLayout root;
    public final PfTextView tvTitle;
    public final PfTextView tvValue;

    public PriceSummaryBinding2(ConstraintLayout root, PfTextView tvTitle, PfTextView tvValue) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}
