/*
 * Shows customer reviews in a RecyclerView, one row per Review2 in the reviews list.
 * onCreateViewHolder inflates the review row and gathers its seven child views into a
 * ReviewItemBinding, and throws a NullPointerException naming the first child it cannot find.
 * onBindViewHolder fills the user name, review text, like count, rating and vote icon from the
 * review at that position. It then sets a click listener built from the item, this adapter and the
 * holder. getItemCount caps the row count at three when limited is set, so one class serves both a
 * short preview and a full list.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.delegate.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ReviewItemBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.review.Review2;

import java.util.ArrayList;

/**
 * this adapter class is used for showing customer reviews,
 * one [Review2] item per row.
 */
public final class CustomerReviewAdapter extends RecyclerView.Adapter {
    /**
     * Backing list that onBindViewHolder reads by position; it is public and not final, and
     * getItemCount reads its size on every call.
     */
    public ArrayList<Review2> reviews;
    /**
     * When true, only the first three reviews are shown; see getItemCount.
     */
    public final boolean limited;
    /**
     * Receiver of vote callbacks; CustomerReviewInteraction.onVote takes the review, its position
     * and a product id.
     */
    public final CustomerReviewInteraction interaction;
    /**
     * Product the reviews belong to; onVote takes it as its last argument.
     */
    public final String productId;

    public CustomerReviewAdapter(ArrayList<Review2> reviews, boolean limited, CustomerReviewInteraction customerReviewInteraction, String productId) {
        ch.qos.logback.core.pattern.util.b.m(customerReviewInteraction, "interAction");
        this.reviews = reviews;
        this.limited = limited;
        this.interaction = customerReviewInteraction;
        this.productId = productId;
    }

    /**
     * @param parent                    type ViewGroup
     * @param viewType                  type Int
     *
     * this method is used to inflate or create
     * a RecyclerView.ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        View view = d0.b(parent, R.layout.layout_vip_single_item_customer_review, parent, false);
        // The root view is cast to ConstraintLayout, so a layout with another root type fails here
        // with ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id of the child view that is looked up next, reported if it is missing
        int missingId = R.id.imgLike;
        AppCompatImageView imgLike = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgLike);
        // Each child is looked up in turn, and the binding is reached only when all seven are
        // found. Before each lookup, missingId is moved to that child's id, so on the first null
        // the exception below names exactly that child. Example: if tvHelpful is absent, the chain
        // stops with missingId equal to R.id.tvHelpful.
        if (imgLike != null) {
            missingId = R.id.rating;
            RatingBar rating = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rating);
            if (rating != null) {
                missingId = R.id.tvCustomerReviewDesc;
                PfTextView tvCustomerReviewDesc = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCustomerReviewDesc);
                if (tvCustomerReviewDesc != null) {
                    missingId = R.id.tvHelpful;
                    PfTextView tvHelpful = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvHelpful);
                    if (tvHelpful != null) {
                        missingId = R.id.tvLikeCount;
                        PfTextView tvLikeCount = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvLikeCount);
                        if (tvLikeCount != null) {
                            missingId = R.id.tvUserName;
                            PfTextView tvUserName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvUserName);
                            if (tvUserName != null) {
                                missingId = R.id.viewBottomLine;
                                View viewBottomLine = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewBottomLine);
                                if (viewBottomLine != null) {
                                    ReviewItemBinding binding = new ReviewItemBinding(layout, layout, imgLike, rating, tvCustomerReviewDesc, tvHelpful, tvLikeCount, tvUserName, viewBottomLine);
                                    return new CustomerReviewViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns missingId into its
        // full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     *
     * @param holder            type RecyclerView.ViewHolder
     * @param position          type Int
     *
     * this method is used to bind the view holder
     * to RecyclerView.ViewHolder and set data
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // The position is always below getItemCount, which never exceeds reviews.size(), so this
        // get stays in range while the list is unchanged.
        Object review = reviews.get(position);
        ch.qos.logback.core.pattern.util.b.l(review, "customerReview[position]");
        Review2 item = (Review2) review;
        PfTextView tvUserName;
        RatingBar ratingBar;
        CustomerReviewViewHolder reviewViewHolder = (CustomerReviewViewHolder) holder;
        ReviewItemBinding binding = reviewViewHolder.binding;
        tvUserName = (PfTextView) binding.tvUserName;
        tvUserName.setText(item.getUserName());
        ((PfTextView) binding.tvCustomerReviewDesc).setText(item.getReviewText());
        if (FormatExtensionsKt.hasValue(String.valueOf(item.getLikeCount()))) {
            ((PfTextView) binding.tvLikeCount).setText(String.valueOf(item.getLikeCount()));
        }
        ratingBar = (RatingBar) binding.rating;
        ratingBar.setRating(item.getRating());
        // The bar is hidden only for a rating of exactly 0.0; any other value, such as 3.5, shows
        // it.
        ViewExtensionsKt.setVisibleIf((RatingBar) binding.rating, item.getRating() != 0.0f);
        // Only a vote status of 1 gets the up-vote icon; every other value, including 0 or a
        // negative number, gets the down-vote icon.
        if (item.getVoteStatus() == 1) {
            ViewExtensionsKt.setImageResource(binding.imgLike, R.drawable.ic_icon_up_vote);
        } else {
            ViewExtensionsKt.setImageResource(binding.imgLike, R.drawable.ic_icon_down_vote);
        }
        // A new listener is made on every bind so that it carries the item and holder of the
        // current row; the trailing 1 is passed to ActionClickListener unchanged.
        binding.layout.setOnClickListener(new ActionClickListener(item, this, reviewViewHolder, 1));
    }

    /**
     * this method is used to get the size of
     * the [reviews] list, at most 3 when [limited]
     *
     * @return Int
     */
    @Override
    public int getItemCount() {
        // Example: with 5 reviews and limited true the count is 3, with 2 reviews it stays 2, and
        // with limited false all 5 rows are shown.
        if (limited) {
            return reviews.size() > 3 ? 3 : reviews.size();
        }
        return reviews.size();
    }

    /**
     * this is the inner class to set the inflated
     * view to [RecyclerView.ViewHolder].
     */
    public final class CustomerReviewViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        /**
         * Child views found once in onCreateViewHolder and reused for every review bound to this
         * holder.
         */
        public final ReviewItemBinding binding;

        public CustomerReviewViewHolder(ReviewItemBinding reviewItemBinding) {
            super(reviewItemBinding.rootView);
            ch.qos.logback.core.pattern.util.b.m(CustomerReviewAdapter.this, "this$0");
            binding = reviewItemBinding;
        }
    }
    /**
     * Callback for a vote on a review, taking a Boolean, the review, its position and the product
     * id.
     */
    public interface CustomerReviewInteraction {
        void onVote(Boolean bool, Review2 it, Integer position, String productId);
    }
}
