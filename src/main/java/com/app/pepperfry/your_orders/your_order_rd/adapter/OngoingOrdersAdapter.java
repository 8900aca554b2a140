/*
 * Shows a list of orders, each row holding a nested RecyclerView of that order's items.
 * isCompactMode is read when a holder is built, to attach one of two sub-adapters, and again on
 * bind, to decide which sub-adapter gets the items. Set it before holders exist: a holder built in
 * one mode keeps that mode's adapter attached, whatever the flag is later. Binding picks one of
 * three states: retry payment, compact, or normal. Retry and cancel taps are forwarded to the
 * shared OrderActionListener.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.models.OrderItem2;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OngoingOrdersAdapter extends ListAdapter<OrderItem2, OngoingOrdersAdapter.OngoingOrderViewHolder> {
    public final OrderActionListener interaction;
    /**
     * Also decides on bind which sub-adapter receives the items, so it must match the value used
     * at holder creation.
     */
    public boolean isCompactMode;
    /**
     * Used only in compact mode, where it becomes the compact sub-adapter's showActions flag.
     */
    public boolean isPastOrdersTab;

    public OngoingOrdersAdapter(OrderActionListener orderActionListener) {
        super(new OrderItemDiffCallback());
        Intrinsics.checkNotNullParameter(orderActionListener, "interaction");
        this.interaction = orderActionListener;
    }

    @Override
    public void onBindViewHolder(OngoingOrderViewHolder ongoingOrderViewHolder, int i) {
        Intrinsics.checkNotNullParameter(ongoingOrderViewHolder, "holder");
        OrderItem2 orderItem2 = (OrderItem2) getItem(i);
        Intrinsics.checkNotNullExpressionValue(orderItem2, "getItem(position)");
        OrderItem2 order = orderItem2;
        View view = ongoingOrderViewHolder.itemView;
        String paymentStatus = order.getPaymentStatus();
        boolean isPending = false;
        // Matches case-insensitively anywhere in the status, so "Payment Pending" counts; a null
        // status is never pending.
        if (paymentStatus != null && kotlin.text.StringsKt.contains(paymentStatus, "pending", true)) {
            isPending = true;
        }
        // The retry state needs all three: a pending payment, a non-empty retry id and normal
        // mode. Compact mode never shows retry or cancel.
        if (isPending && FormatExtensionsKt.isNotEmptyString(order.getRetryPaymentId()) && !this.isCompactMode) {
            ViewExtensionsKt.hide((LinearLayoutCompat) view.findViewById(ViewIds.llStatusValue));
            ViewExtensionsKt.show2((PfTextView) view.findViewById(ViewIds.tvRetryPayment));
            ViewExtensionsKt.show2((PfTextView) view.findViewById(ViewIds.tvCancelOrder));
            PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvRetryPayment);
            Intrinsics.checkNotNullExpressionValue(pfTextView, "tvRetryPayment");
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView, view.getResources().getString(R.string.retry_payment));
            ArrayList<OrderItem> items = order.getItems();
            OrderAdapter orderAdapter = ongoingOrderViewHolder.subOrderAdapter;
            String orderStatus = order.getOrderStatus();
            Objects.requireNonNull(orderAdapter);
            // A new mutable copy is submitted, so the sub-adapter diffs its own list rather than
            // the order's list. Null items submit null, which clears the nested list.
            orderAdapter.submitList(items != null ? kotlin.collections.CollectionsKt.toMutableList(items) : null);
            orderAdapter.orderStatus = orderStatus;
            orderAdapter.isRetryPayment = true;
        } else if (this.isCompactMode) {
            ViewExtensionsKt.show2((LinearLayoutCompat) view.findViewById(ViewIds.llStatusValue));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvRetryPayment));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvCancelOrder));
            ArrayList<OrderItem> items2 = order.getItems();
            OngoingOrdersAdapter2 ongoingOrdersAdapter2 = ongoingOrderViewHolder.compactSubOrderAdapter;
            String orderStatus2 = order.getOrderStatus();
            boolean compactMode = this.isCompactMode;
            boolean pastOrdersTab = this.isPastOrdersTab;
            Objects.requireNonNull(ongoingOrdersAdapter2);
            ongoingOrdersAdapter2.submitList(items2 != null ? kotlin.collections.CollectionsKt.toMutableList(items2) : null);
            ongoingOrdersAdapter2.orderStatus = orderStatus2;
            // Always true here, because this branch runs only in compact mode.
            ongoingOrdersAdapter2.useTrackLayout = compactMode;
            ongoingOrdersAdapter2.showActions = pastOrdersTab;
        } else {
            ViewExtensionsKt.show2((LinearLayoutCompat) view.findViewById(ViewIds.llStatusValue));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvRetryPayment));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvCancelOrder));
            ArrayList<OrderItem> items3 = order.getItems();
            OrderAdapter orderAdapter2 = ongoingOrderViewHolder.subOrderAdapter;
            String orderStatus3 = order.getOrderStatus();
            Objects.requireNonNull(orderAdapter2);
            orderAdapter2.submitList(items3 != null ? kotlin.collections.CollectionsKt.toMutableList(items3) : null);
            orderAdapter2.orderStatus = orderStatus3;
            // Reset explicitly because holders are recycled: a holder last bound in the retry
            // state would otherwise keep isRetryPayment true.
            orderAdapter2.isRetryPayment = false;
        }
        PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvOrderItemHeading);
        Intrinsics.checkNotNullExpressionValue(pfTextView2, "tvOrderItemHeading");
        ViewExtensionsKt.bindText(pfTextView2, order.getOrderNumber());
        PfTextView pfTextView3 = (PfTextView) view.findViewById(ViewIds.tvOrderStatus);
        Intrinsics.checkNotNullExpressionValue(pfTextView3, "tvOrderStatus");
        ViewExtensionsKt.bindText(pfTextView3, order.getOrderStatus());
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.clReplacement);
        // Shown only for an explicit true; a null or false replacement flag hides the block.
        ViewExtensionsKt.showIf(constraintLayout, Intrinsics.areEqual(order.getReplacement(), Boolean.TRUE));
    }

    @Override
    public OngoingOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new OngoingOrderViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_ongoing_orders_redesign, false));
    }

    public final class OngoingOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Each holder builds both sub-adapters, though the constructor attaches only one.
         */
        public final OngoingOrdersAdapter2 compactSubOrderAdapter = new OngoingOrdersAdapter2(OngoingOrdersAdapter.this.interaction);
        public final OrderAdapter subOrderAdapter = new OrderAdapter(OngoingOrdersAdapter.this.interaction);

        public OngoingOrderViewHolder(View view) {
            super(view);
            // Compact holders get no retry or cancel click listeners, which matches the compact
            // bind hiding those two views.
            if (OngoingOrdersAdapter.this.isCompactMode) {
                ((RecyclerView) view.findViewById(ViewIds.rvOngoingSubOrderList)).setAdapter(this.compactSubOrderAdapter);
                return;
            }
            ((RecyclerView) view.findViewById(ViewIds.rvOngoingSubOrderList)).setAdapter(this.subOrderAdapter);
            ((PfTextView) view.findViewById(ViewIds.tvRetryPayment)).setOnClickListener(this);
            ((PfTextView) view.findViewById(ViewIds.tvCancelOrder)).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, so taps on a row that is being removed or not yet
            // laid out are ignored.
            if (getBindingAdapterPosition() != -1) {
                Integer viewId = view == null ? null : Integer.valueOf(view.getId());
                if (viewId != null && viewId.intValue() == R.id.tvRetryPayment) {
                    OrderActionListener listener = OngoingOrdersAdapter.this.interaction;
                    OngoingOrdersAdapter ongoingOrdersAdapter = OngoingOrdersAdapter.this;
                    // The item is looked up at tap time, so the callback gets the retry id of the
                    // order now at that position.
                    listener.onRetryPayment(((OrderItem2) ongoingOrdersAdapter.getItem(getBindingAdapterPosition())).getRetryPaymentId());
                } else if (viewId != null && viewId.intValue() == R.id.tvCancelOrder) {
                    OrderActionListener listener2 = OngoingOrdersAdapter.this.interaction;
                    OngoingOrdersAdapter ongoingOrdersAdapter2 = OngoingOrdersAdapter.this;
                    // Cancelling is reported by order number, not by retry id.
                    listener2.onCancelOrder(((OrderItem2) ongoingOrdersAdapter2.getItem(getBindingAdapterPosition())).getOrderNumber());
                }
            }
        }
    }
}
