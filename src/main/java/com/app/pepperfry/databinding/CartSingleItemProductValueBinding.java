/*
 * Keeps direct references to the five views of one cart price line so callers can reach them
 * without lookups; the constructor only stores what it is given, and getRoot hands back the
 * ConstraintLayout container.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.common.view.widgets.PfTextView;

/** One price line of a cart item (layout_cart_single_item_product_value_redesign). */
public final class CartSingleItemProductValueBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgSaveEnv;
    public final PfTextView tvProcessingFee;
    public final PfTextView tvProductValue;
    public final View viewProductValue;

    /**
     * Every argument is stored as given with no null check, so a null argument becomes a null
     * field that fails only when it is used.
     */
    public CartSingleItemProductValueBinding(ConstraintLayout rootView, AppCompatImageView imgSaveEnv,
                                             PfTextView tvProcessingFee, PfTextView tvProductValue, View viewProductValue) {
        this.rootView = rootView;
        this.imgSaveEnv = imgSaveEnv;
        this.tvProcessingFee = tvProcessingFee;
        this.tvProductValue = tvProductValue;
        this.viewProductValue = viewProductValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
