/*
 * One class serves two layouts. The one-argument constructor, used by both bind and inflate, looks
 * up the review screen's close icon, title and list, and nulls both row texts. The four-argument
 * constructor stores the feedback row's views as given and nulls the review-screen fields. Callers
 * must know which form they hold, since the other form's fields are null.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** All customer reviews screen (fragment_customer_review), and the clip feedback row (clip_feedback_item). */
public final class FeedbackBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCustomerReview;
    public final androidx.recyclerview.widget.RecyclerView rvCustomerReviews;
    /** The clip listing's feedback row (clip_feedback_item): the root is also the container. */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvDidNotFind;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvShareYourFeedback;

    /**
     * Lookups are unchecked, so ids absent from the layout leave fields null, and the cast throws
     * if the root is not a ConstraintLayout.
     */
    public FeedbackBinding(View v) {
        root = (androidx.constraintlayout.widget.ConstraintLayout) v;
        ivClose = v.findViewById(R.id.ivClose);
        tvCustomerReview = v.findViewById(R.id.tvCustomerReview);
        rvCustomerReviews = v.findViewById(R.id.rvCustomerReviews);
        container = root;
        tvDidNotFind = null;
        tvShareYourFeedback = null;
    }

    /**
     * Here root and container are separate arguments, so unlike in the other constructor they can
     * be different views.
     */
    public FeedbackBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout container,
            com.app.pepperfry.common.view.widgets.PfTextView tvDidNotFind, com.app.pepperfry.common.view.widgets.PfTextView tvShareYourFeedback) {
        this.root = root;
        this.container = container;
        this.tvDidNotFind = tvDidNotFind;
        this.tvShareYourFeedback = tvShareYourFeedback;
        ivClose = null;
        tvCustomerReview = null;
        rvCustomerReviews = null;
    }

    public static FeedbackBinding bind(View v) {
        return new FeedbackBinding(v);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // This always inflates fragment_customer_review; neither inflate nor bind ever produces
        // the feedback-row form.
        View v = inflater.inflate(R.layout.fragment_customer_review, parent, false);
        if (attach) {
            parent.addView(v);
        }
        return new FeedbackBinding(v);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
