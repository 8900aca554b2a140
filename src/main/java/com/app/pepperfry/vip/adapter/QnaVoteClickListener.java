/*
 * Toggles the customer's upvote on one Q&A item when its vote icon is tapped. It flips the item's
 * upvote flag in place, moves the stored count by one, and passes the new state and the row's
 * position to the adapter's upOrDownVoteListener. It does not redraw the row itself, so the icon
 * and count on screen change only when the item is bound again.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;

import com.app.pepperfry.databinding.ItemQnaBinding;
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData;

import kotlin.Unit;

public final class QnaVoteClickListener implements View.OnClickListener {

    public final QuestionAnswersData qnaData;
    public final QnaAdapter adapter;
    public final ItemQnaBinding binding;
    public final QnaAdapter.QnaViewHolder holder;

    public QnaVoteClickListener(QuestionAnswersData qnaData, ItemQnaBinding binding, QnaAdapter adapter, QnaAdapter.QnaViewHolder holder) {
        this.qnaData = qnaData;
        this.binding = binding;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stays null when the item's flag is null, which sends the tap down the add-vote branch.
        Boolean isUpvoteNotNull = null;

        if (qnaData.getIsUpvotedByCustomer() != null) {
            isUpvoteNotNull = qnaData.getIsUpvotedByCustomer() == 1;
        }

        // Example: flag 1 with count 5 becomes flag 0 with count 4.
        if (isUpvoteNotNull != null && isUpvoteNotNull) { // remove the upvote and decrement the count
            qnaData.setIsUpvotedByCustomer(0);
            Integer likeCount = qnaData.getUpvoteCount();
            Unit result = null;

            if (likeCount != null) {
                qnaData.setUpvoteCount(likeCount - 1);
                result = Unit.INSTANCE;
            }

            // result stays null only when the count was null, and the count is then set to 0.
            if (result == null) {
                qnaData.setUpvoteCount(0);
            }
            adapter.upOrDownVoteListener.onVoteClicked(false, qnaData, holder.getBindingAdapterPosition());

        } else { // add the upvote and increment the count
            qnaData.setIsUpvotedByCustomer(1);
            Integer likeCount = qnaData.getUpvoteCount();
            Unit result = null;

            if (likeCount != null) {
                qnaData.setUpvoteCount(likeCount + 1);
                result = Unit.INSTANCE;
            }

            // With no prior count, adding a vote sets the count to 1; for example, flag null and
            // count null become flag 1 and count 1.
            if (result == null) {
                qnaData.setUpvoteCount(1);
            }
            // The listener receives the item after it has been changed, together with the holder's
            // current binding adapter position.
            adapter.upOrDownVoteListener.onVoteClicked(true, qnaData, holder.getBindingAdapterPosition());
        }
    }
}
