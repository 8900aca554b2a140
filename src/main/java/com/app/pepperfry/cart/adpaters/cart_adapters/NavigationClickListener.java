/*
 * Handles clicks that open or report a target: a cart item, a filter header's expand state, a home
 * banner's first URL, a search subcategory route, a tracking URL or an order item's details. The
 * kind passed at construction picks the case and fixes how owner and payload are cast, and any
 * value other than 0 to 4 uses the default. Only the search case navigates directly, through the
 * shared Navigator instance. Whenever its link is non-empty it stores a fresh bundle in that
 * navigator before building the route. The other cases pass values to callbacks held by adapters,
 * delegates or fragments.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.clip.models.FilterItem;
import com.app.pepperfry.common.navigation.NavigationRoute;
import com.app.pepperfry.common.navigation.Navigator;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.filter.delegate.FilterHeaderDelegate;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.DotdAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.search.delegates.FurnitureResultAdapter;
import com.app.pepperfry.search.models.search_page.SubCat;
import com.app.pepperfry.trackyourorder.item.TrackItemAdapter;
import com.app.pepperfry.trackyourorder.item.models.TrackItemModel;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** Click listener shared by several adapters; {@code kind} selects the handler. */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the case; any value outside 0 to 4 uses the order-detail default.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public NavigationClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0:
                CartItemAdapter cartItemAdapter = (CartItemAdapter) owner;
                CartItemModel cartItemModel = (CartItemModel) payload;
                CartItemAdapter.CartItemListener listener = cartItemAdapter.listener;
                // The model is the payload captured when the listener was built, so no position
                // lookup is needed; without a listener the click does nothing.
                if (listener != null) {
                    listener.onItemClicked(cartItemModel);
                }
                return;
            case 1:
                FilterItem filterItem = (FilterItem) owner;
                FilterHeaderDelegate checkboxFilterDelegate = (FilterHeaderDelegate) payload;
                // The model's flag is flipped in place before the callback, so onItemClick
                // sees the new value.
                filterItem.isExpanded ^= true;
                checkboxFilterDelegate.interaction.onItemClick(filterItem);
                return;
            case 2:
                DotdAdapter homeBannerAdapter = (DotdAdapter) owner;
                RankedItem homeSectionModel = (RankedItem) payload;
                HomeInteraction homeInteraction = homeBannerAdapter.interaction;
                ArrayList<HomeItemImage> items = homeSectionModel.getItems();
                String url = null;
                // Only the first image's URL is used: items [A, B] send A's URL, while a null or
                // empty list sends null to onUrlClicked.
                if (items != null) {
                    HomeItemImage firstItem = CollectionsKt.getOrNull(items, 0);
                    if (firstItem != null) {
                        url = firstItem.getUrl();
                    }
                }
                homeInteraction.onUrlClicked(url);
                return;
            case 3:
                ListAdapter searchAdapter = (FurnitureResultAdapter) owner;
                RecyclerView.ViewHolder holder = (FurnitureResultAdapter.FurnitureViewHolder) payload;
                // The absolute adapter position indexes this adapter's current list of SubCat
                // entries, and that entry's new URL is the navigation link.
                String link = ((SubCat) searchAdapter.getCurrentList().get(holder.getAbsoluteAdapterPosition())).getNewUrl();
                Navigator navigator = Navigator.INSTANCE;
                // TextUtils.isEmpty treats null and "" alike, so either ends the click with
                // nothing done.
                if (!TextUtils.isEmpty(link)) {
                    Bundle bundle = new Bundle();
                    // The new bundle replaces the navigator's shared one before the host check, so
                    // it is stored even when navigation is then skipped.
                    navigator.bundle = bundle;
                    // The route name is the link's tag parameter.
                    String tag = Navigator.getParam(link, "tag");
                    // Navigation happens only when the navigator has a host, and the full link
                    // goes into the bundle under "url" for the destination.
                    if (navigator.host != null) {
                        bundle.putString("url", link);
                        navigator.navigate(NavigationRoute.create(tag, bundle));
                    }
                }
                return;
            case 4:
                TrackItemAdapter trackItemAdapter = (TrackItemAdapter) owner;
                TrackItemModel trackItemModel = (TrackItemModel) payload;
                // Only the item's tracking URL is passed on to the adapter's interaction.
                trackItemAdapter.interaction.onTrackClicked(trackItemModel.getTrackingUrl());
                return;
            default:
                OrderDetailAdapter orderDetailAdapter = (OrderDetailAdapter) owner;
                OrderItemModel orderItemModel = (OrderItemModel) payload;
                // The order id comes from the adapter's order rather than the clicked item, and
                // the call below needs orderView to be an OrderDetailsFragment for its cast to
                // succeed.
                String orderId = orderDetailAdapter.order.getOrderId();
                ((OrderDetailsFragment) orderDetailAdapter.orderView).showItemDetails(orderItemModel, false, orderId);
                return;
        }
    }
}
