/*
 * Routes a click to one of six actions, chosen by the integer selector fixed at construction,
 * using the owner and payload objects captured with it. Selector 0 returns the cart fragment out
 * of checkout with the stored cart response; 1 refetches an order's status and hands the result to
 * a navigation handler; 2 reports a colour selection; 3 opens the first image link of a ranked
 * home item; 4 toggles a FAQ answer. Any other value opens an order item's details. The runtime
 * types of owner and payload must match what the chosen branch casts them to, or the click throws
 * ClassCastException.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.CartNavigationHandler;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.adapter.ColorOptionAdapter;
import com.app.pepperfry.clip.models.ColorOptionItem;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.MostWantedAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.needhelp.adapter.FaqItemAdapter;
import com.app.pepperfry.needhelp.contract.FaqPresenter;
import com.app.pepperfry.needhelp.model.FaqQuestion;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.app.pepperfry.your_orders.views.TrackOrderItemView;

import java.util.ArrayList;

public final class CartClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a specific branch; every other value, including negative ones, falls
     * through to the order-detail branch rather than failing.
     */
    public final int selector;
    /**
     * First object the chosen branch works on; its type changes from branch to branch, so it is
     * kept as Object and cast inside onClick.
     */
    public final Object owner;
    /**
     * Second object for the chosen branch, cast in the same way as owner.
     */
    public final Object payload;

    public CartClickListener2(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    // Runs the click action chosen by selector.
    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0 -> {
                CartFragment fragment = (CartFragment) this.owner;
                CartResponse response = (CartResponse) this.payload;
                CartFragment.CartFragmentFactory factory = CartFragment.FACTORY;
                b.m(fragment, "this$0");
                // Uses the response captured when the listener was built, not a newly loaded one,
                // and passes false as the checkout state.
                fragment.setCheckoutState(false, response);
                return;
            }

            case 1 -> {
                OrderStatusResponse orderStatus = (OrderStatusResponse) this.owner;
                OrderStatusFragment2 statusFragment = (OrderStatusFragment2) this.payload;
                int defaultIndex = OrderStatusFragment2.DEFAULT_INDEX;
                b.m(orderStatus, "$this_apply");
                b.m(statusFragment, "this$0");
                // The flag is written before the fetch starts, so it is already set when the
                // result reaches the navigation handler; this branch only ever sets it to true.
                if (orderStatus.isBuyNow()) {
                    PreferenceUtils.putBoolean("is_back_from_buy_now", true);
                }
                // Fetches the status again with the same order id and buy-now flag, and lets a
                // CartNavigationHandler bound to this fragment react to the result.
                statusFragment.observe(statusFragment.getViewModel9().fetchOrderStatus(orderStatus.getOrderId(), orderStatus.isBuyNow()),
                        new CartNavigationHandler(statusFragment));
                return;
            }

            case 2 -> {
                ColorOptionAdapter adapter = (ColorOptionAdapter) this.owner;
                RecyclerView.ViewHolder holder = (ColorOptionAdapter.ColorViewHolder) this.payload;
                int viewType = ColorOptionAdapter.ColorViewHolder.VIEW_TYPE;
                b.m(adapter, "this$0");
                b.m(holder, "this$1");
                ColorOptionAdapter.ColorOptionInteraction interaction = adapter.interaction;
                // The position is read when the click happens, not when the row was bound, so the
                // lookup follows items that moved after binding.
                ColorOptionItem item = (ColorOptionItem) adapter.getItem(holder.getBindingAdapterPosition());
                b.l(item, "getItem(bindingAdapterPosition)");
                interaction.onColorSelected(item);
                return;
            }

            case 3 -> {
                MostWantedAdapter adapter = (MostWantedAdapter) this.owner;
                RankedItem item = (RankedItem) this.payload;
                int viewType = MostWantedAdapter.MostWantedViewHolder.VIEW_TYPE;
                b.m(adapter, "this$0");
                b.m(item, "$item");
                HomeInteraction interaction = adapter.interaction;
                // Only the first image's navigation URL is used; a null image list, an empty list
                // or a null first image leaves url null, and onUrlClicked still receives that
                // null.
                ArrayList<HomeItemImage> images = item.getImages();
                String url = null;
                if (images != null) {
                    HomeItemImage image = kotlin.collections.CollectionsKt.getOrNull(images, 0);
                    if (image != null) {
                        url = image.getNavigationUrl();
                    }
                }
                interaction.onUrlClicked(url);
                return;
            }

            case 4 -> {
                FaqQuestion question = (FaqQuestion) this.owner;
                FaqItemAdapter.FaqItemViewHolder holder = (FaqItemAdapter.FaqItemViewHolder) this.payload;
                int viewType = FaqItemAdapter.FaqItemViewHolder.VIEW_TYPE;
                b.m(question, "$item");
                b.m(holder, "this$0");
                // The expanded flag is flipped on the model itself; the presenter is then told
                // only the row position, not the new state.
                question.setExpanded(!question.isExpanded());
                FaqPresenter presenter = holder.presenter;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ((RecyclerView) holder.itemView.findViewById(ViewIds.rvQA)).getAdapter();
                presenter.onQuestionToggled(bindingAdapterPosition);
                return;
            }

            default -> {
                // Reached for every selector outside 0 to 4; the item listener is cast to
                // OrderDetailsFragment, so a listener of any other type throws here.
                OrderDetailAdapter adapter = (OrderDetailAdapter) this.owner;
                OrderItemModel item = (OrderItemModel) this.payload;
                TrackOrderItemView itemListener = adapter.itemListener;
                String statusType = adapter.orderDetail.getStatusType();
                ((OrderDetailsFragment) itemListener).onOrderItemClicked(item, false, statusType);
                return;
            }
        }
    }
}
