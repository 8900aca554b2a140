/*
 * Binds each ordered item to a list row with its image, name, brand, star rating and write-review
 * link, and each row is either filled in or a prompt. ReviewItemDiffCallback diffs the rows when a
 * new list is submitted. Touches on an unrated row's stars go to the rating screen through
 * RatingTouchListener. Rows without a review get a click handler and link text that may come from
 * the page-level reviewResponse.
 */
package com.app.pepperfry.review.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.delegate.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.review.model.ReviewItem;
import com.app.pepperfry.review.model.ReviewResponse;

public final class ReviewItemAdapter extends ListAdapter<ReviewItem, ReviewItemAdapter.ReviewViewHolder> {
    /**
     * Page payload set from outside this class and read on every bind for the write-review label;
     * it may be null.
     */
    public ReviewResponse reviewResponse;

    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public ReviewViewHolder(View view) {
            super(view);
        }
    }

    public static final class ReviewItemDiffCallback extends DiffUtil.ItemCallback<ReviewItem> {
        @Override
        public boolean areItemsTheSame(ReviewItem reviewItem, ReviewItem reviewItem2) {
            // Identity rests only on name and image path, not on item or order ID, so two rows
            // that share both count as the same item.
            return b.f(reviewItem.getName(), reviewItem2.getName()) && b.f(reviewItem.getImagePath(), reviewItem2.getImagePath());
        }

        @Override
        public boolean areContentsTheSame(ReviewItem reviewItem, ReviewItem reviewItem2) {
            return b.f(reviewItem, reviewItem2);
        }
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReviewViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.rating_review_item, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder reviewViewHolder, int i) {
        ReviewItem reviewItem = (ReviewItem) getItem(i);
        View view = reviewViewHolder.itemView;
        ViewExtensionsKt.loadRoundedImage((AppCompatImageView) view.findViewById(ViewIds.ivItemImage), reviewItem.getImagePath(), 0, 62);
        ((PfTextView) view.findViewById(ViewIds.tvItemName)).setText(reviewItem.getName());
        ((PfTextView) view.findViewById(ViewIds.tvItemBrand)).setText(reviewItem.getBrandName());
        PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvRatingLabel);
        // The rating label is shown only for rated items; otherwise it is gone and takes no space.
        ViewExtensionsKt.setVisibleOrGone(pfTextView, reviewItem.isRatingGiven());
        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) view.findViewById(ViewIds.startRating);
        ViewExtensionsKt.show2(appCompatRatingBar);
        // Both branches reset the stars and the touch listener because holders are recycled;
        // skipping either would leave a previous item's rating or handler on this row.
        if (reviewItem.isRatingGiven()) {
            ((AppCompatRatingBar) view.findViewById(ViewIds.startRating)).setRating(reviewItem.getRating());
            ((AppCompatRatingBar) view.findViewById(ViewIds.startRating)).setOnTouchListener(null);
        } else {
            ((AppCompatRatingBar) view.findViewById(ViewIds.startRating)).setRating(0.0f);
            ((AppCompatRatingBar) view.findViewById(ViewIds.startRating)).setOnTouchListener(new RatingTouchListener(reviewItem));
        }
        ((PfTextView) view.findViewById(ViewIds.tvWriteReview)).setOnClickListener(new ActionClickListener(this, reviewItem, 2));
        PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvWriteReview);
        // The click handler set just above stays only for unreviewed items; this branch removes it
        // and shows the shared_review text in secondPrimary.
        if (reviewItem.isReviewGiven()) {
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView2, pfTextView2.getContext().getString(R.string.shared_review));
            ViewExtensionsKt.setTextColorRes(pfTextView2, R.color.secondPrimary);
            pfTextView2.setOnClickListener(null);
        } else {
            ReviewResponse reviewResponse2 = this.reviewResponse;
            // If there is no payload, or it has no writeReviewText, the label falls back to the
            // write_a_review string resource.
            String writeReviewText = reviewResponse2 != null ? reviewResponse2.getWriteReviewText() : null;
            if (writeReviewText == null) {
                writeReviewText = pfTextView2.getContext().getString(R.string.write_a_review);
            }
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView2, writeReviewText);
            ViewExtensionsKt.setTextColorRes(pfTextView2, R.color.text_orange);
        }
    }

    public ReviewItemAdapter() {
        super(new ReviewItemDiffCallback());
    }
}
