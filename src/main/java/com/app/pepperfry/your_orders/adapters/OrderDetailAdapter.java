package com.app.pepperfry.your_orders.adapters;

import com.app.pepperfry.your_orders.views.TrackOrderItemView;
import com.google.gson.annotations.SerializedName;

/**
 * Item rows of one order. The rows' click dispatchers read the order and the screen under
 * several names; each pair below holds the same object.
 */
public final class OrderDetailAdapter {
    public final OrderDetail order;
    public final OrderDetail orderDetail;
    public final TrackOrderItemView orderView;
    public final TrackOrderItemView trackOrderView;
    public final TrackOrderItemView itemListener;

    public OrderDetailAdapter(final OrderDetail order, final TrackOrderItemView orderView) {
        this.order = this.orderDetail = order;
        this.orderView = this.trackOrderView = this.itemListener = orderView;
    }

    /** The order the rows belong to. */
    public static final class OrderDetail {
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("status_type")
        private String statusType;

        public OrderDetail(final String orderId, final String statusType) {
            this.orderId = orderId;
            this.statusType = statusType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatusType() {
            return statusType;
        }
    }
}
