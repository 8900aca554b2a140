/*
 * Binds the Q&A section by looking each view up by id under a LinearLayout root. It exposes four
 * views under two names each: recyclerView, loginPrompt, etQuestion and qnaErrorMessage are the
 * same objects as qnaRecycler, tvLoginText, etAskQuestion and errorText. bind only calls the
 * constructor, and getRoot returns the cast root.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Questions and answers section of the product page. */
public final class CustomerQnaLayoutBinding {
    public final android.widget.LinearLayout root;
    public final android.widget.LinearLayout qnaHeader;
    public final android.widget.LinearLayout qnaEmpty;
    public final com.app.pepperfry.common.view.widgets.PfTextView noQnaText;
    public final androidx.recyclerview.widget.RecyclerView qnaRecycler;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar loadingView;
    public final android.widget.LinearLayout shimmerView;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvSeeMoreAnswer;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvLoginText;
    public final com.app.pepperfry.common.view.widgets.PfTextView loginPrompt;
    public final com.app.pepperfry.common.view.widgets.PfEditText etAskQuestion;
    public final com.app.pepperfry.common.view.widgets.PfEditText etQuestion;
    public final com.app.pepperfry.common.view.widgets.PfTextView charLimitText;
    public final com.app.pepperfry.common.view.widgets.PfTextView errorText;
    public final com.app.pepperfry.common.view.widgets.PfTextView qnaErrorMessage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvQuestionReceived;
    public final androidx.appcompat.widget.AppCompatImageView ivAskIcon;
    public final androidx.appcompat.widget.AppCompatImageView ivAskQa;
    public final com.app.pepperfry.common.view.widgets.PfButton btnFullsize;
    public final com.app.pepperfry.common.view.widgets.PfButton btnViewAll;

    /**
     * All lookups use plain findViewById, so an id missing from the layout leaves its field null
     * instead of failing here, and the error shows up later as a NullPointerException where the
     * field is used. A root that is not a LinearLayout fails at once with ClassCastException.
     */
    public CustomerQnaLayoutBinding(View v) {
        root = (android.widget.LinearLayout) v;
        qnaHeader = v.findViewById(R.id.qnaHeader);
        qnaEmpty = v.findViewById(R.id.qnaEmpty);
        noQnaText = v.findViewById(R.id.noQnaText);
        qnaRecycler = v.findViewById(R.id.qnaRecycler);
        // Each alias is copied after its source field is assigned; reading qnaRecycler before its
        // lookup line would not compile, because it is a blank final.
        recyclerView = qnaRecycler;
        loadingView = v.findViewById(R.id.loadingView);
        shimmerView = v.findViewById(R.id.shimmerView);
        tvSeeMoreAnswer = v.findViewById(R.id.tvSeeMoreAnswer);
        tvLoginText = v.findViewById(R.id.tvLoginText);
        loginPrompt = tvLoginText;
        etAskQuestion = v.findViewById(R.id.etAskQuestion);
        etQuestion = etAskQuestion;
        charLimitText = v.findViewById(R.id.charLimitText);
        errorText = v.findViewById(R.id.errorText);
        // errorText and qnaErrorMessage point to one view, so setting text or visibility through
        // either name changes what the other shows.
        qnaErrorMessage = errorText;
        tvQuestionReceived = v.findViewById(R.id.tvQuestionReceived);
        ivAskIcon = v.findViewById(R.id.ivAskIcon);
        ivAskQa = v.findViewById(R.id.ivAskQa);
        btnFullsize = v.findViewById(R.id.btnFullsize);
        btnViewAll = v.findViewById(R.id.btnViewAll);
    }

    public static CustomerQnaLayoutBinding bind(View v) {
        return new CustomerQnaLayoutBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
