/*
 * Lists the items affected by a delivery issue. Each row shows a name, a thumbnail, a rupee price
 * and a percent-off tag. As a ListAdapter it keeps its own list, which DeliveryIssueDiffCallback
 * compares when a new list arrives. Binding finds the row's views by id on each call and does not
 * keep them in the holder.
 */
package com.app.pepperfry.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkout.models.DeliveryIssueItem;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ListAdapter type is used without type arguments, so getItem returns Object and
 * onBindViewHolder casts it to DeliveryIssueItem.
 */
public final class DeliveryIssueAdapter extends ListAdapter {
    /**
     * Holds no view references; each bind finds the views again with findViewById.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public DeliveryIssueAdapter() {
        super(new DeliveryIssueDiffCallback());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Object item = getItem(position);
        DeliveryIssueItem deliveryIssueItem = (DeliveryIssueItem) item;
        View itemView = holder.itemView;
        TextView textView = (PfTextView) itemView.findViewById(ViewIds.itemTxt);
        String name = deliveryIssueItem.getName();
        // A missing name shows as blank text and does not show the previous item's name.
        if (name == null) {
            name = "";
        }
        textView.setText(name);
        ViewExtensionsKt.loadImage((RatioImageView) itemView.findViewById(ViewIds.ivThumbnail), deliveryIssueItem.getImage(), false);
        int priceTxt = ViewIds.priceTxt;
        PfTextView pfTextView = (PfTextView) itemView.findViewById(priceTxt);
        Context context = ((PfTextView) itemView.findViewById(priceTxt)).getContext();
        int rupeeText = R.string.rupee_text;
        // The price is turned into text before formatting; a price of 1299 becomes "1299", is
        // passed through formatPrice and placed into rupee_text.
        String valueOf = String.valueOf(deliveryIssueItem.getPrice());
        pfTextView.setText(context.getString(rupeeText, StringUtils.formatPrice(valueOf)));
        ((PfTextView) itemView.findViewById(ViewIds.discountTxt)).setText(new StringBuilder().append('(').append(deliveryIssueItem.getSavePercent()).append(" % Off)").toString());
        // The discount text, such as "(20 % Off)" for 20, is always set, but it is shown only when
        // the percent is above zero, so a 0 or a negative value hides it.
        ViewExtensionsKt.setVisibleOrGone((PfTextView) itemView.findViewById(ViewIds.discountTxt), deliveryIssueItem.getSavePercent() > 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_delivery_issue, false));
    }

    /**
     * DiffUtil first uses areItemsTheSame to match old and new rows, and then areContentsTheSame
     * on matched pairs to decide whether a row must be bound again.
     */
    public static final class DeliveryIssueDiffCallback extends DiffUtil.ItemCallback<DeliveryIssueItem> {
        @Override
        public boolean areContentsTheSame(DeliveryIssueItem deliveryIssueItem, DeliveryIssueItem deliveryIssueItem2) {
            DeliveryIssueItem deliveryIssueItem3 = deliveryIssueItem;
            DeliveryIssueItem deliveryIssueItem4 = deliveryIssueItem2;
            // Compares whole items with equals, null-safe, so any change to a field of
            // DeliveryIssueItem that equals covers forces a rebind.
            return Intrinsics.areEqual(deliveryIssueItem3, deliveryIssueItem4);
        }

        @Override
        public boolean areItemsTheSame(DeliveryIssueItem deliveryIssueItem, DeliveryIssueItem deliveryIssueItem2) {
            DeliveryIssueItem deliveryIssueItem3 = deliveryIssueItem;
            DeliveryIssueItem deliveryIssueItem4 = deliveryIssueItem2;
            // Items with an empty key never match, so DiffUtil treats them as removed and inserted
            // rather than as the same item changed or moved.
            return StringUtils.isNotEmpty(deliveryIssueItem3.getItemKey()) && Intrinsics.areEqual(deliveryIssueItem3.getItemKey(), deliveryIssueItem4.getItemKey());
        }
    }
}
