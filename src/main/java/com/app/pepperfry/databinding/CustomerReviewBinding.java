/*
 * Binds the product page's reviews and questions block by id from a LinearLayout root, then wraps
 * its sub-sections in their own bindings: a review form, a review list, a Q&A block and a Q&A
 * layout. Several fields are aliases. ivChevron is ivQnaArrow, layoutReview, rfLayout and
 * layoutWriteReview are reviewForm, and qnaSectionLayout is qnaLayout, so each group shares one
 * object. bind only calls the constructor.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Reviews and questions block of the product page. */
public final class CustomerReviewBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvQna;
    public final androidx.appcompat.widget.AppCompatImageView ivQnaArrow;
    public final androidx.appcompat.widget.AppCompatImageView ivReviewArrow;
    public final androidx.appcompat.widget.AppCompatImageView ivChevron;
    public final androidx.appcompat.widget.AppCompatImageView expandToggle;
    public final com.app.pepperfry.common.view.widgets.PfButton btnSeeAll;
    public final com.app.pepperfry.common.view.widgets.PfButton btnAddReview;
    public final androidx.appcompat.widget.AppCompatImageView ivSampleImage;
    public final androidx.appcompat.widget.AppCompatImageView ivFullsize;
    public final ReviewFormBinding reviewForm;
    public final ReviewFormBinding layoutReview;
    public final ReviewFormBinding rfLayout;
    public final ReviewFormBinding layoutWriteReview;
    public final CustomerReviewBinding.ReviewList reviewLayout;
    public final CustomerReviewBinding.QnaBlock layoutQna;
    public final CustomerQnaLayoutBinding qnaLayout;
    public final CustomerQnaLayoutBinding qnaSectionLayout;

    /**
     * Plain lookups leave a missing view null. If reviewLayout, layoutQna or qnaLayout is missing,
     * though, null reaches a nested constructor that calls findViewById on it and throws
     * NullPointerException, so those three ids are in effect required.
     */
    public CustomerReviewBinding(View v) {
        root = (android.widget.LinearLayout) v;
        tvQna = v.findViewById(R.id.tvQna);
        ivQnaArrow = v.findViewById(R.id.ivQnaArrow);
        ivReviewArrow = v.findViewById(R.id.ivReviewArrow);
        ivChevron = ivQnaArrow; // the Q&A header's arrow, which toggleQnaSection turns
        expandToggle = v.findViewById(R.id.expandToggle);
        btnSeeAll = v.findViewById(R.id.btnSeeAll);
        btnAddReview = v.findViewById(R.id.btnAddReview);
        ivSampleImage = v.findViewById(R.id.ivSampleImage);
        ivFullsize = v.findViewById(R.id.ivFullsize);
        // Built once and shared by three aliases, so anything reached through rfLayout or
        // layoutWriteReview is the same object as through reviewForm.
        reviewForm = new ReviewFormBinding(v.findViewById(R.id.reviewForm));
        layoutReview = reviewForm;
        rfLayout = reviewForm;
        layoutWriteReview = reviewForm;
        // The ReviewList and QnaBlock constructors are package-private, so code outside this
        // package gets them only through this binding.
        reviewLayout = new CustomerReviewBinding.ReviewList(v.findViewById(R.id.reviewLayout));
        layoutQna = new CustomerReviewBinding.QnaBlock(v.findViewById(R.id.layoutQna));
        qnaLayout = new CustomerQnaLayoutBinding(v.findViewById(R.id.qnaLayout));
        qnaSectionLayout = qnaLayout;
    }

    public static CustomerReviewBinding bind(View v) {
        return new CustomerReviewBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * Views of the review list section, looked up under the view passed in. That view must be a
     * LinearLayout or the cast throws, and inner ids that are absent leave their fields null.
     */
    public static final class ReviewList {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfTextView loginPrompt;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvNoReviews;
        public final android.widget.LinearLayout reviewsContainer;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvReviewsCount;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvMoreReviews;
        public final androidx.recyclerview.widget.RecyclerView rvReviews;

        ReviewList(View v) {
            root = (android.widget.LinearLayout) v;
            loginPrompt = v.findViewById(R.id.loginPrompt);
            tvNoReviews = v.findViewById(R.id.tvNoReviews);
            reviewsContainer = v.findViewById(R.id.reviewsContainer);
            tvReviewsCount = v.findViewById(R.id.tvReviewsCount);
            tvMoreReviews = v.findViewById(R.id.tvMoreReviews);
            rvReviews = v.findViewById(R.id.rvReviews);
        }
    }

    /**
     * Same lookup pattern for the Q&A actions: the login-to-ask and submit buttons and the
     * view-all-answers text, each null if absent under its root.
     */
    public static final class QnaBlock {
        public final android.widget.LinearLayout root;
        public final com.app.pepperfry.common.view.widgets.PfButton btnLoginToAsk;
        public final com.app.pepperfry.common.view.widgets.PfButton btnSubmitQuestion;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvViewAllAnswers;

        QnaBlock(View v) {
            root = (android.widget.LinearLayout) v;
            btnLoginToAsk = v.findViewById(R.id.btnLoginToAsk);
            btnSubmitQuestion = v.findViewById(R.id.btnSubmitQuestion);
            tvViewAllAnswers = v.findViewById(R.id.tvViewAllAnswers);
        }
    }
}
