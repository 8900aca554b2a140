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
}
