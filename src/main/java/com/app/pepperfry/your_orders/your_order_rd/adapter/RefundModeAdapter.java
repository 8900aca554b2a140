/*
 * Shows OrderGroup entries as refund-mode choices and passes each tap to an OrderItemListener.
 * Each row has a radio button, a header and a description. Rows are diffed by GroupDiffCallback
 * when a list is submitted. The radio state comes only from each group's isSelected, and a tap
 * does not toggle it here. Moving the selection takes a newly submitted list in which a different
 * group is selected.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.OrderGroup;

public final class RefundModeAdapter extends ListAdapter {
    public final OrderItemListener interaction;
    public RefundModeAdapter(OrderItemListener interaction) {
        super(new GroupDiffCallback());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefundModeViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.refund_mode_item_rd, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        OrderGroup refundMode = (OrderGroup)item;
        // The checked state, header and description are all set on every bind, so a recycled
        // holder shows only the current group's values.
        View itemView = holder.itemView;
        ((AppCompatRadioButton)itemView.findViewById(ViewIds.rbMode)).setChecked(refundMode.isSelected());
        PfTextView view = itemView.findViewById(ViewIds.tvModeHeader);
        ViewExtensionsKt.setTextIfNotEmpty(view, refundMode.getTitle());
        PfTextView view2 = itemView.findViewById(ViewIds.tvModeDesc);
        ViewExtensionsKt.setTextOrHidden(view2, refundMode.getDescription());
    }

    public final class RefundModeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RefundModeViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            // While the row is being removed or the list is being recalculated, the position is
            // NO_POSITION. The tap is dropped then rather than reading the item at an invalid
            // index.
            if(getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            getBindingAdapterPosition();
            interaction.onOrderClicked((OrderGroup) getItem(getBindingAdapterPosition()));
        }
    }
}
