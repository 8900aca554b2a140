/*
 * Shows a numbered list of two-step verification steps, each with a text and an image. Items
 * arrive through ListAdapter's list submission and are diffed with FaqStepDiffCallback.
 * onCreateViewHolder inflates a bare row, and onBindViewHolder fills it by finding the number,
 * text and image views by id on each bind.
 */
package com.app.pepperfry.user.account.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.user.account.model.TwoStepVerificationStepsModel;

public final class FaqStepAdapter extends ListAdapter {

    public static final class FaqStepDiffCallback extends DiffUtil.ItemCallback<TwoStepVerificationStepsModel> {
        @Override
        public boolean areContentsTheSame(TwoStepVerificationStepsModel twoStepVerificationStepsModel, TwoStepVerificationStepsModel twoStepVerificationStepsModel2) {
            b.m(twoStepVerificationStepsModel, "oldItem");
            b.m(twoStepVerificationStepsModel2, "newItem");
            // Both callbacks return the result of the same call on the two items. So any pair
            // DiffUtil accepts as the same item is also reported unchanged, and a pair that fails
            // is handled as a removal plus an insertion rather than as an in-place update.
            return b.f(twoStepVerificationStepsModel, twoStepVerificationStepsModel2);
        }

        @Override
        public boolean areItemsTheSame(TwoStepVerificationStepsModel twoStepVerificationStepsModel, TwoStepVerificationStepsModel twoStepVerificationStepsModel2) {
            b.m(twoStepVerificationStepsModel, "oldItem");
            b.m(twoStepVerificationStepsModel2, "newItem");
            return b.f(twoStepVerificationStepsModel, twoStepVerificationStepsModel2);
        }
    }

    public FaqStepAdapter() {
        super(new FaqStepDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        b.m(holder, "holder");
        TwoStepVerificationStepsModel twoStepVerificationStepsModel = (TwoStepVerificationStepsModel) getItem(i);
        b.l(twoStepVerificationStepsModel, "getItem(position)");
        TwoStepVerificationStepsModel twoStepVerificationStepsModel2 = twoStepVerificationStepsModel;
        View view = holder.itemView;
        ((PfTextView) view.findViewById(ViewIds.tvStepNumber)).setText(b.u("", Integer.valueOf(i + 1)));
        ((PfTextView) view.findViewById(ViewIds.tvStepText)).setText(twoStepVerificationStepsModel2.getText());
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(ViewIds.ivStep), twoStepVerificationStepsModel2.getImage(), false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b.m(viewGroup, "parent");
        // The row is not attached here, because RecyclerView attaches it itself when the holder is
        // laid out.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_faq_step, viewGroup, false);
        return new FaqStepHolder(inflate);
    }

    /**
     * Holds only the row view; the child views are found again on every bind.
     */
    public final class FaqStepHolder extends RecyclerView.ViewHolder {
        public FaqStepHolder(View view) {
            super(view);
            b.m(FaqStepAdapter.this, "this$0");
        }
    }
}
