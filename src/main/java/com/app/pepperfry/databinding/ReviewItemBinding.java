/*
 * Holds already-found views of one review row; it performs no lookup itself and only stores what
 * its constructor receives, so the caller supplies every view.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.RatingBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One customer review row; layout is the row the vote click is set on.
 */
public final class ReviewItemBinding {
    public final ConstraintLayout rootView;
    public final View layout;
    public final AppCompatImageView imgLike;
    public final RatingBar rating;
    public final PfTextView tvCustomerReviewDesc;
    public final PfTextView tvHelpful;
    public final PfTextView tvLikeCount;
    public final PfTextView tvUserName;
    public final View viewBottomLine;

    /**
     * Arguments are taken by position and four share the type PfTextView, so swapping two of them
     * compiles but binds the wrong text views.
     */
    public ReviewItemBinding(ConstraintLayout rootView, View layout, AppCompatImageView imgLike, RatingBar rating, PfTextView tvCustomerReviewDesc, PfTextView tvHelpful, PfTextView tvLikeCount, PfTextView tvUserName, View viewBottomLine) {
        this.rootView = rootView;
        this.layout = layout;
        this.imgLike = imgLike;
        this.rating = rating;
        this.tvCustomerReviewDesc = tvCustomerReviewDesc;
        this.tvHelpful = tvHelpful;
        this.tvLikeCount = tvLikeCount;
        this.tvUserName = tvUserName;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Returns rootView, which is a separate field from layout and may be a different view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
