/*
 * Renders the feedback prompt of the feed: a tappable container holding two text views. c checks
 * that both texts exist and wraps them in a FeedbackBinding, d accepts StaticDataModel items whose
 * layoutType is "feedback" in any letter case, and f only attaches a click listener, since no
 * field of the item is read.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.fragment.FragmentClickListener;
import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.clip.models.StaticDataModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.FeedbackBinding;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Delegate to render the feedback section in the feed.
 */
public final class FeedbackDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final ClipInteraction clipInteraction;

    public FeedbackDelegate(ClipInteraction clipInteraction) {
        this.clipInteraction = clipInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = d0.b(parent, R.layout.clip_feedback_item, parent, false);
        // The root is cast before any child lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException before the missing-view check; this one view becomes both root
        // and container of the binding.
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId names the view being looked up, so the exception reports the first of the two
        // texts that is absent.
        int missingId = R.id.tvDidNotFind;
        PfTextView tvDidNotFind = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDidNotFind);
        if (tvDidNotFind != null) {
            missingId = R.id.tvShareYourFeedback;
            PfTextView tvShareYourFeedback = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvShareYourFeedback);
            if (tvShareYourFeedback != null) {
                FeedbackBinding binding = new FeedbackBinding(layout, layout, tvDidNotFind, tvShareYourFeedback);
                return new FeedbackViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean d(Object item, List items) {
        Identifiable identifiable = (Identifiable) item;
        // The match ignores case, so "Feedback" also qualifies; a null layoutType does not equal
        // "feedback" and yields false.
        return identifiable instanceof StaticDataModel
                && StringsKt.equals(((StaticDataModel) identifiable).layoutType, "feedback", true);
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        FeedbackViewHolder holder = (FeedbackViewHolder) viewHolder;
        View container = (ConstraintLayout) holder.binding.container;
        FeedbackDelegate delegate = this;
        // A fresh listener built from this delegate replaces any listener left on the recycled
        // container.
        container.setOnClickListener(new FragmentClickListener(delegate, 2));
    }

    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = VIEW_TYPE;
        public final FeedbackBinding binding;

        public FeedbackViewHolder(FeedbackBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
