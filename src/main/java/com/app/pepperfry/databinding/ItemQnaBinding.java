/*
 * Holds the views of one question-and-answer row: question, answer, user name, like count and the
 * vote icon. The caller passes every view in, and this class only keeps the references.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * One question and answer row.
 */
public final class ItemQnaBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgUpOrDownVote;
    public final PfTextView tvAnswer;
    public final PfTextView tvLikeCount;
    public final PfTextView tvQuestion;
    public final PfTextView tvUserName;

    /**
     * Arguments map one to one onto fields in the order shown. Swapping two text views of the same
     * type would still compile but would show the wrong text.
     */
    public ItemQnaBinding(ConstraintLayout rootView, AppCompatImageView imgUpOrDownVote, PfTextView tvAnswer, PfTextView tvLikeCount, PfTextView tvQuestion, PfTextView tvUserName) {
        this.rootView = rootView;
        this.imgUpOrDownVote = imgUpOrDownVote;
        this.tvAnswer = tvAnswer;
        this.tvLikeCount = tvLikeCount;
        this.tvQuestion = tvQuestion;
        this.tvUserName = tvUserName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
