/*
 * Holds the root, the amount and amount-type texts, and the divider of one credit breakup row in
 * the cart. All views come from the caller.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;

/** One credit breakup row (layout_cart_single_item_breakup). */
public final class LayoutCartSingleItemBreakupBinding {
    public final ConstraintLayout root;
    public final PfTextView tvAmount;
    public final PfTextView tvAmountType;
    /**
     * A plain View, not a text view, so the adapter can show or hide the separator between rows.
     */
    public final View divider;

    public LayoutCartSingleItemBreakupBinding(ConstraintLayout root, PfTextView tvAmount, PfTextView tvAmountType, View divider) {
        this.root = root;
        this.tvAmount = tvAmount;
        this.tvAmountType = tvAmountType;
        this.divider = divider;
    }

    /**
     * Returns the row root that was given to the constructor.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
