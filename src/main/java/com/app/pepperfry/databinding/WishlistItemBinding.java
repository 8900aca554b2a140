/*
 * Holds already-found views of one product card as final fields and does no lookup itself; the
 * caller passes each view in the constructor's order. The same ConstraintLayout is exposed as both
 * rootView and root, and getRoot returns it.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One product card of a product page widget.
 */
public final class WishlistItemBinding {
    public final ConstraintLayout rootView;
    /**
     * Set from the same argument as rootView, so it is that same object, not a second view.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView imgFav;
    public final AppCompatImageView imgImageView;
    public final LinearLayoutCompat llFavourite;
    public final AppCompatRatingBar ratingBar;
    public final PfTextView tvAmount;
    public final PfTextView tvAmountSold;
    public final PfTextView tvBrandName;
    public final PfTextView tvDiscountPercent;
    public final PfTextView tvItemAmountDiscounted;
    public final PfTextView tvProductName;

    /**
     * Six arguments are PfTextView and two are AppCompatImageView, so their order matters:
     * swapping two of a type compiles but binds the wrong views.
     */
    public WishlistItemBinding(ConstraintLayout rootView, AppCompatImageView imgFav, AppCompatImageView imgImageView, LinearLayoutCompat llFavourite, AppCompatRatingBar ratingBar, PfTextView tvAmount, PfTextView tvAmountSold, PfTextView tvBrandName, PfTextView tvDiscountPercent, PfTextView tvItemAmountDiscounted, PfTextView tvProductName) {
        this.rootView = rootView;
        this.root = rootView;
        this.imgFav = imgFav;
        this.imgImageView = imgImageView;
        this.llFavourite = llFavourite;
        this.ratingBar = ratingBar;
        this.tvAmount = tvAmount;
        this.tvAmountSold = tvAmountSold;
        this.tvBrandName = tvBrandName;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvItemAmountDiscounted = tvItemAmountDiscounted;
        this.tvProductName = tvProductName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
