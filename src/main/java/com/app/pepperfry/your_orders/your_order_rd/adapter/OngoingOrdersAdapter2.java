package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.annotation.NonNull;

/**
 * The compact (tracking) list of an order's items: the item rows of {@link OrderAdapter}, with
 * the two compact-mode switches the order row sets.
 */
public final class OngoingOrdersAdapter2 extends OrderAdapter {
    /** Set when the list sits in the compact tracking layout. */
    public boolean useTrackLayout;
    /** Set on the past-orders tab, where item actions are offered. */
    public boolean showActions;

    public OngoingOrdersAdapter2(@NonNull OrderActionListener interaction) {
        super(interaction);
    }

    /** The tracking list (a guest's order) offers tracking, not an item's cancel, which needs the signed-in orders page. */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        android.view.View cancel = holder.itemView.findViewById(com.app.pepperfry.R.id.tvCancelOrder); // an unpaid row has none
        if (useTrackLayout && cancel != null) {
            com.app.pepperfry.kbase.extensions.ViewExtensionsKt.hide(cancel);
        }
    }
}
