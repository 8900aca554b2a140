package com.app.pepperfry.your_orders.your_order_rd.adapter;

import com.app.pepperfry.your_orders.models.MilestoneDetail2;

/**
 * Taps on a track-order milestone. The status rows report onMilestoneClicked, which hands the
 * detail on to the screen's onOrderAction.
 */
public interface OrderActionListener2 {
    void onOrderAction(MilestoneDetail2 detail);

    default void onMilestoneClicked(MilestoneDetail2 detail) {
        onOrderAction(detail);
    }
}
