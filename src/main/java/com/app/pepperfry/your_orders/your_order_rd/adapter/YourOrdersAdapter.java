/*
 * Shows past orders (OrderItem2). Each row holds its own nested SubOrderAdapter that lists the
 * order's sub-orders. A status containing "declined", or failing that an order status containing
 * "pending", puts the row in retry mode. In retry mode the status block is hidden, the order-again
 * text shows, and the sub-orders use their retry layout. Otherwise the status block shows and the
 * sub-orders use the normal layout. Taps on the order-again text go to onOrderItemClicked, and
 * sub-order events go to the same listener, which is passed to every nested adapter.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.models.OrderItem2;

import java.util.ArrayList;

public final class YourOrdersAdapter extends ListAdapter {
    public final OrderActionListener interaction;

    public YourOrdersAdapter(OrderActionListener interaction) {
        super(new OrderDiffCallback2());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_past_orders_redesign, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        OrderItem2 orderItem = (OrderItem2)item;
        View itemView = holder.itemView;
        String status = orderItem.getStatus();

        // Example: a status of "Payment Declined" matches regardless of case and takes this branch
        // whatever orderStatus holds. A null status falls through to the orderStatus check.
        if(status!=null && kotlin.text.StringsKt.contains(status, "declined",true)){
            ViewExtensionsKt.hide((LinearLayoutCompat)itemView.findViewById(ViewIds.llStatusValue));
            ViewExtensionsKt.show2((PfTextView) itemView.findViewById(ViewIds.tvRetryPayment));
            PfTextView retryPaymentView = itemView.findViewById(ViewIds.tvRetryPayment);
            ViewExtensionsKt.setTextIfNotEmpty(retryPaymentView, itemView.getResources().getString(R.string.order_again_btn));
            // Passing true selects the nested retry layout. The third argument, which the nested
            // adapter uses for rating-bar visibility, is the order's getRetryEnabled value.
            ArrayList<OrderItem> subOrders = orderItem.getSubOrders();
            ((OrderViewHolder) holder).subOrderAdapter.updateItems(subOrders,true,orderItem.getRetryEnabled());
        }
        else {

            String orderStatus= orderItem.getOrderStatus();

            // Example: orderStatus "Payment Pending" matches regardless of case and gives the same
            // retry display as a declined status.
            if(orderStatus!=null && kotlin.text.StringsKt.contains(orderStatus, "pending",true)){
                ViewExtensionsKt.hide((LinearLayoutCompat)itemView.findViewById(ViewIds.llStatusValue));
                ViewExtensionsKt.show2((PfTextView) itemView.findViewById(ViewIds.tvRetryPayment));
                PfTextView retryPaymentView = itemView.findViewById(ViewIds.tvRetryPayment);
                ViewExtensionsKt.setTextIfNotEmpty(retryPaymentView, itemView.getResources().getString(R.string.order_again_btn));
                ArrayList<OrderItem> subOrders = orderItem.getSubOrders();
                ((OrderViewHolder) holder).subOrderAdapter.updateItems(subOrders,true,orderItem.getRetryEnabled());
            }

            else {
                // The status block and the order-again text are set in every branch. A holder
                // recycled from a retry row therefore does not keep showing the order-again text.
                ViewExtensionsKt.show2((LinearLayoutCompat)itemView.findViewById(ViewIds.llStatusValue));
                ViewExtensionsKt.hide((PfTextView) itemView.findViewById(ViewIds.tvRetryPayment));
                ArrayList<OrderItem> subOrders = orderItem.getSubOrders();
                ((OrderViewHolder) holder).subOrderAdapter.updateItems(subOrders,false,orderItem.getRetryEnabled());
            }

        }

        // Heading and order status are bound after the mode branch for every row, whichever mode
        // was chosen.
        PfTextView orderItemHeadingView = itemView.findViewById(ViewIds.tvOrderItemHeading);
        ViewExtensionsKt.setTextOrHidden(orderItemHeadingView, orderItem.getItemHeading());
         PfTextView orderStatusView = itemView.findViewById(ViewIds.tvOrderStatus);
        ViewExtensionsKt.setTextOrHidden(orderStatusView, orderItem.getOrderStatus());
    }

    public final class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * One nested adapter per holder, built with the outer listener. Rebinding the holder to
         * another order replaces the list through updateItems rather than creating a new adapter.
         */
        public final SubOrderAdapter subOrderAdapter = new SubOrderAdapter(interaction);
        public OrderViewHolder(View view) {
            super(view);
            RecyclerView subOrderList = view.findViewById(ViewIds.rvPastSubOrderList);
            subOrderList.setAdapter(subOrderAdapter);
            PfTextView rePayment = view.findViewById(ViewIds.tvRetryPayment);
            // At this level only the order-again text gets a click listener. Any other tap in the
            // row is handled, if at all, by the nested adapter's holders.
            rePayment.setOnClickListener(this);
        }

        @Override public void onClick(View view) {
             // Taps are ignored while the row has no adapter position, such as during its removal.
             if(getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
             interaction.onOrderItemClicked((OrderItem2) getItem(getBindingAdapterPosition()));
        }

    }


}
