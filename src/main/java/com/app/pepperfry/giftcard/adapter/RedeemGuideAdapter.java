/*
 * Shows redeem-guide steps from BodyModel items, each row pairing its text with an icon loaded by
 * loadImage. Rows have no click handling. In the diff, a step's text is its identity while the
 * whole model is compared for contents. A step that keeps its text but changes its icon therefore
 * keeps its row, and is rebound only if BodyModel equality sees the change.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.BodyModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;

public final class RedeemGuideAdapter extends ListAdapter<BodyModel, RedeemGuideAdapter.RedeemGuideViewHolder> {

    public RedeemGuideAdapter() {
        super(new RedeemGuideDiffCallback());
    }

    @Override
    public RedeemGuideViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent,
            int viewType
    ) {
        b.m(parent, "parent");
        // Inflated unattached; RecyclerView attaches the row.
        return new RedeemGuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_guide_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NotNull RedeemGuideViewHolder holder,
            int position
    ) {
        b.m(holder, "holder");
        BodyModel item = getItem(position);
        b.l(item, "getItem(position)");
        BodyModel bodyModel = item;
        View view = holder.itemView;
        ((PfTextView) view.findViewById(ViewIds.tvDescription)).setText(bodyModel.getText());
        // The value from getIcon() goes straight to loadImage, with the same false flag used in
        // GiftCardImageAdapter.
        ViewExtensionsKt.loadImage((ImageView) view.findViewById(ViewIds.ivIcon), bodyModel.getIcon(), false);
    }

    /**
     * Holds no cached views; both views are looked up on each bind.
     */
    public final class RedeemGuideViewHolder extends RecyclerView.ViewHolder {
        public RedeemGuideViewHolder(
            @NotNull View view
        ) {
            super(view);
            b.m(RedeemGuideAdapter.this, "this$0");
        }
    }

    public static final class RedeemGuideDiffCallback extends DiffUtil.ItemCallback<BodyModel> {
        @Override
        public boolean areItemsTheSame(BodyModel oldItem, BodyModel newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Two steps with the same text count as the same item, so duplicate texts in one list
            // confuse move and change detection.
            return b.f(oldItem.getText(), newItem.getText());
        }

        @Override
        public boolean areContentsTheSame(@NotNull BodyModel oldItem, @NotNull BodyModel newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }
}
