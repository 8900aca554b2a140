/*
 * Routes a row click to the listener of one of two adapters, chosen by the type given at
 * construction. Type 0 treats owner as a PaymentSuccessAdapter and target as its view holder. It
 * reads the item at the holder's current binding position and passes that item's URL to
 * onItemUrlClick, doing nothing when the listener is null. Any other type treats owner as a
 * RecentOrderAdapter and target as a NeedHelpItem, and calls onCancelOrder with that item's order
 * id. PaymentSuccessViewHolder creates it with type 0.
 */
package com.app.pepperfry.checkoutNew.orderstatus.adapter;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.needhelp.adapter.RecentOrderAdapter;
import com.app.pepperfry.needhelp.model.NeedHelpItem;

public final class ItemClickHandler
implements View.OnClickListener {

    public ItemClickHandler(ListAdapter owner, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        Object clicked;
        ListAdapter adapter;

        switch (type) {
            case 0:
                adapter = owner;
                clicked = target;

                // The casts require owner and target to match type; a mismatched pair throws
                // ClassCastException on the click, not at construction.
                PaymentSuccessAdapter orderDetailsAdapter = (PaymentSuccessAdapter) adapter;
                PaymentSuccessAdapter.PaymentSuccessViewHolder holder = (PaymentSuccessAdapter.PaymentSuccessViewHolder) clicked;

                b.m(orderDetailsAdapter, "this$0");
                b.m(holder, "this$1");

                PaymentSuccessAdapter.PaymentSuccessListener interaction = orderDetailsAdapter.listener;
                if (interaction != null ) {
                    int position = holder.getBindingAdapterPosition();
                    String itemUrl = ((CartItemModel) orderDetailsAdapter.getItem(position)).getItemUrl();
                    b.l(itemUrl, "getItem(bindingAdapterPosition).itemUrl");
                    interaction.onItemUrlClick(itemUrl);
                }
                return;

			default:
				adapter = owner;
				clicked = target;

				RecentOrderAdapter messages = (RecentOrderAdapter) adapter;
				NeedHelpItem item = (NeedHelpItem) clicked;
				int Constants = RecentOrderAdapter.RecentOrderViewHolder.viewType;

				b.m(messages, "this$0");
				b.m(item, "$item");
				RecentOrderAdapter.RecentOrderListener interaction_2 = messages.listener;

				interaction_2.onCancelOrder(item.getOrderId());
				return;
        }
    }
    
    public final Object target;
    public final int type;
    public final ListAdapter owner;

}
