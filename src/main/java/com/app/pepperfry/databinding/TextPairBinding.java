/*
 * Holds two text views and their ConstraintLayout root in final fields.
 */
package com.app.pepperfry.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;

public final class TextPairBinding {
    public final ConstraintLayout root;
    public final PfTextView textOne;
    public final PfTextView textTwo;

    /**
     * The root comes last, after both texts.
     */
    public TextPairBinding(PfTextView textOne, PfTextView textTwo, ConstraintLayout root) {
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.root = root;
    }
}
