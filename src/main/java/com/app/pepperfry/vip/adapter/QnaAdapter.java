/*
 * Shows question-and-answer entries in a RecyclerView and reports vote taps to a listener supplied
 * by the caller. Lists arrive through submitQnaList, and ListAdapter diffs them with
 * QnaDiffCallback before rows are rebound. onCreateViewHolder inflates the row, checks its child
 * views and records the parent Context. onBindViewHolder then reads that Context for its format
 * strings, so a holder must be created before any bind. Each bind installs a fresh
 * QnaVoteClickListener, which changes the bound item's vote fields and calls back through
 * upOrDownVoteListener.
 */
package com.app.pepperfry.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemQnaBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData;

import java.util.List;

public final class QnaAdapter extends ListAdapter<QuestionAnswersData, QnaAdapter.QnaViewHolder> {

    /**
     * Read by QnaVoteClickListener through its adapter reference; this class only stores it.
     */
    public final UpOrDownVoteListener upOrDownVoteListener;
    /**
     * Set from the parent on every onCreateViewHolder and used by onBindViewHolder for getString;
     * stays null until the first holder is created.
     */
    public Context context;

    public QnaAdapter(UpOrDownVoteListener upOrDownVoteListener) {
        super(new QnaDiffCallback());
        this.upOrDownVoteListener = upOrDownVoteListener;
    }

    @NonNull
    @Override
    public QnaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = d0.b(parent, R.layout.layout_vip_single_item_qna, parent, false);
        // missingId is moved forward before each lookup, so when a check fails it still holds the
        // ID of the first absent view. For example, if tvAnswer is missing, the exception names
        // R.id.tvAnswer.
        int missingId = R.id.imgUpOrDownVote;
        AppCompatImageView imgUpOrDownVote = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgUpOrDownVote);
        if (imgUpOrDownVote != null) {
            missingId = R.id.tvAnswer;
            PfTextView tvAnswer = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvAnswer);
            if (tvAnswer != null) {
                missingId = R.id.tvHelpful;
                // tvHelpful and viewBottomLine are only checked for presence; neither is passed
                // into the binding.
                if (ViewBindings.findChildViewById(view, R.id.tvHelpful) != null) {
                    missingId = R.id.tvLikeCount;
                    PfTextView tvLikeCount = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvLikeCount);
                    if (tvLikeCount != null) {
                        missingId = R.id.tvQuestion;
                        PfTextView tvQuestion = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvQuestion);
                        if (tvQuestion != null) {
                            missingId = R.id.tvUserName;
                            PfTextView tvUserName = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                            if (tvUserName != null) {
                                missingId = R.id.viewBottomLine;
                                if (ViewBindings.findChildViewById(view, R.id.viewBottomLine) != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    ItemQnaBinding binding = new ItemQnaBinding(layout, imgUpOrDownVote, tvAnswer, tvLikeCount, tvQuestion, tvUserName);
                                    return new QnaViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull QnaViewHolder holder, int position) {
        // getItem reads from the most recently applied list, and RecyclerView keeps position
        // within its size.
        QuestionAnswersData qnaData = getItem(position);
        ItemQnaBinding binding = holder.binding;

        ViewExtensionsKt.setTextIfNotEmpty(binding.tvUserName, qnaData.getCustomerName());
        // Question and answer text goes through format resources, using the Context captured in
        // onCreateViewHolder.
        ViewExtensionsKt.setTextIfNotEmpty(binding.tvQuestion, context.getString(R.string.vip_qna_question_format, qnaData.getQuestion()));
        ViewExtensionsKt.setTextIfNotEmpty(binding.tvAnswer, context.getString(R.string.vip_qna_answer_format, qnaData.getAnswer()));

        // The count is turned into its string form and checked with isValidInt; the like label is
        // updated only when that check passes.
        if (FormatExtensionsKt.isValidInt(String.valueOf(qnaData.getUpvoteCount()))) {
            String likeCount = qnaData.getUpvoteCount() != null ? qnaData.getUpvoteCount().toString() : null;
            ViewExtensionsKt.setTextIfNotEmpty(binding.tvLikeCount, likeCount);
        }

        // Only a value of exactly 1 counts as upvoted. Null, 0 or any other value shows the
        // down-vote icon; for example, isUpvotedByCustomer 0 gives ic_icon_down_vote.
        boolean isVoteNotNull = qnaData.getIsUpvotedByCustomer() != null && qnaData.getIsUpvotedByCustomer() == 1;
        if (isVoteNotNull) {
            ViewExtensionsKt.setDrawableRes(binding.imgUpOrDownVote, R.drawable.ic_icon_up_vote);
        } else {
            ViewExtensionsKt.setDrawableRes(binding.imgUpOrDownVote, R.drawable.ic_icon_down_vote);
        }

        // A new listener per bind captures this item and this holder, so a tap acts on the data
        // the row currently shows.
        binding.imgUpOrDownVote.setOnClickListener(new QnaVoteClickListener(qnaData, binding, QnaAdapter.this, holder));
    }

    /**
     * ListAdapter diffs the new list against the current one in the background, then dispatches
     * the row updates.
     */
    public void submitQnaList(List<QuestionAnswersData> qnaList) {
        submitList(qnaList);
    }


    /**
     * Keeps the binding built in onCreateViewHolder, so binds reach the row's views without new
     * lookups.
     */
    public final class QnaViewHolder extends RecyclerView.ViewHolder {
        public final ItemQnaBinding binding;

        public QnaViewHolder(ItemQnaBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Implemented by the adapter's owner. isUpvote is true when a tap adds a vote and false when
     * it removes one. position is the holder's binding adapter position at tap time, which
     * RecyclerView can report as NO_POSITION.
     */
    public interface UpOrDownVoteListener {
        void onVoteClicked(Boolean isUpvote, QuestionAnswersData qnaData, Integer position);
    }

    /**
     * Item identity is decided by passing the two question ids to b.f, and content sameness by
     * passing the whole objects.
     */
    public static final class QnaDiffCallback extends DiffUtil.ItemCallback<QuestionAnswersData> {

        @Override
        public boolean areItemsTheSame(@NonNull QuestionAnswersData oldItem, @NonNull QuestionAnswersData newItem) {
            return b.f(oldItem.getQuestionId(), newItem.getQuestionId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull QuestionAnswersData oldItem, @NonNull QuestionAnswersData newItem) {
            return b.f(oldItem, newItem);
        }
    }
}
