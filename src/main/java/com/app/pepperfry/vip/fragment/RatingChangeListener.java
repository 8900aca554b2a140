/*
 * Clears the review form's rating error when the star rating changes. onRatingChanged compares the
 * error view's current text with the please-enter-rating string and hides the view only on a
 * match, so an error carrying other text stays visible; the rating value and the fromUser flag are
 * not read.
 */
package com.app.pepperfry.vip.fragment;

import android.widget.RatingBar;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.CustomerReviewBinding;
import com.app.pepperfry.databinding.ReviewFormBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensions;

/**
 * Listener that hides the missing-rating error once a rating is given
 * @see VipProductFragment
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final VipProductFragment fragment;

    public RatingChangeListener(VipProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        VipProductFragment fragment = this.fragment;
        int DEFAULT_VALUE = VipProductFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // The resource string is read again on every change and set against the error view's
        // current text, so the check follows whichever message the form last showed;
        // customerReviewBinding must be set or the handler ends in an exception.
        String string = fragment.getString(R.string.vip_please_enter_rating);
        CustomerReviewBinding customerReviewBinding = fragment.customerReviewBinding;
        if (customerReviewBinding == null) {
            ch.qos.logback.core.pattern.util.b.w("customerReviewBinding");
            throw null;
        }
        if (ch.qos.logback.core.pattern.util.b.f(string, ((ReviewFormBinding) customerReviewBinding.reviewForm).ratingError.getText().toString())) {
            CustomerReviewBinding customerReviewBinding1 = fragment.customerReviewBinding;
            if (customerReviewBinding1 == null) {
                ch.qos.logback.core.pattern.util.b.w("customerReviewBinding");
                throw null;
            }
            ViewExtensions.hide(((ReviewFormBinding) customerReviewBinding1.reviewForm).ratingError);
        }
    }

}
