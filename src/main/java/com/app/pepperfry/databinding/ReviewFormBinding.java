/*
 * Gives named access to the views of a review form, each resolved once from a LinearLayout root by
 * the constructor or bind. Lookups use findViewById without checks, so an id missing from the
 * layout leaves its field null. Several fields are second names for one view rather than separate
 * widgets: etReview and etShoppingExperience both refer to reviewText, and characterCount refers
 * to charCount.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Write-a-review form of the product page. */
public final class ReviewFormBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.RatingBar ratingBar;
    public final com.app.pepperfry.common.view.widgets.PfTextView ratingError;
    public final androidx.constraintlayout.widget.ConstraintLayout clReview;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvLoginToReview;
    public final com.app.pepperfry.common.view.widgets.PfEditText reviewText;
    public final com.app.pepperfry.common.view.widgets.PfEditText etReview;
    public final com.app.pepperfry.common.view.widgets.PfEditText etShoppingExperience;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvReviewError;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvReviewMessage;
    public final androidx.appcompat.widget.AppCompatImageView ivCamera;
    public final androidx.appcompat.widget.AppCompatImageView ivAddImage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvViewAllReviews;
    public final com.app.pepperfry.common.view.widgets.PfTextView charCount;
    public final com.app.pepperfry.common.view.widgets.PfTextView characterCount;
    public final com.app.pepperfry.common.view.widgets.PfTextView reviewerName;
    public final com.app.pepperfry.common.view.widgets.PfTextView guestHint;
    public final com.app.pepperfry.common.view.widgets.PfTextView guestPrompt;
    public final androidx.appcompat.widget.AppCompatImageView ivUploadImage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvUploadImage;
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    public final com.app.pepperfry.common.view.widgets.PfButton btnAddImg;
    public final com.app.pepperfry.common.view.widgets.PfButton btnDismissReview;
    public final com.app.pepperfry.common.view.widgets.PfButton btnSubmitReview;

    /**
     * The root must be a LinearLayout, or the first line throws ClassCastException.
     */
    public ReviewFormBinding(View v) {
        root = (android.widget.LinearLayout) v;
        ratingBar = v.findViewById(R.id.ratingBar);
        ratingError = v.findViewById(R.id.ratingError);
        clReview = v.findViewById(R.id.clReview);
        tvLoginToReview = v.findViewById(R.id.tvLoginToReview);
        reviewText = v.findViewById(R.id.reviewText);
        // Both aliases copy the field just found, so they are null whenever reviewText is, and any
        // text, listener or error set through one of the three names lands on the same edit text.
        etReview = reviewText;
        etShoppingExperience = reviewText;
        tvReviewError = v.findViewById(R.id.tvReviewError);
        tvReviewMessage = v.findViewById(R.id.tvReviewMessage);
        ivCamera = v.findViewById(R.id.ivCamera);
        ivAddImage = v.findViewById(R.id.ivAddImage);
        tvViewAllReviews = v.findViewById(R.id.tvViewAllReviews);
        charCount = v.findViewById(R.id.charCount);
        // Must stay after the charCount lookup, because it copies that field's value and gives
        // both names one view.
        characterCount = charCount;
        reviewerName = v.findViewById(R.id.reviewerName);
        guestHint = v.findViewById(R.id.guestHint);
        guestPrompt = v.findViewById(R.id.guestPrompt);
        ivUploadImage = v.findViewById(R.id.ivUploadImage);
        tvUploadImage = v.findViewById(R.id.tvUploadImage);
        rvImages = v.findViewById(R.id.rvImages);
        btnAddImg = v.findViewById(R.id.btnAddImg);
        btnDismissReview = v.findViewById(R.id.btnDismissReview);
        btnSubmitReview = v.findViewById(R.id.btnSubmitReview);
    }

    public static ReviewFormBinding bind(View v) {
        return new ReviewFormBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
