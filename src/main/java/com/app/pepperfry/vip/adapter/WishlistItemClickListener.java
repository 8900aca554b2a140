/*
 * Handles a click on a wishlist card's favourite area. It forwards the card's current position,
 * the product id and name, and the adapter's section to the adapter's
 * WishlistInteraction.onFavouriteClick. The click is dropped when the holder has no adapter
 * position or that position is past the end of the adapter's current list.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;

import com.app.pepperfry.vip.VipSection;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;

public final class WishlistItemClickListener implements View.OnClickListener {

    /**
     * Holder whose position is read when the click happens, not when it was bound.
     */
    public final WishlistAdapter.WishlistViewHolder holder;
    public final WishlistAdapter adapter;
    public final RecommendedProduct item;

    public WishlistItemClickListener(WishlistAdapter.WishlistViewHolder widget, WishlistAdapter wishlistAdapter, RecommendedProduct recommendedProduct) {
        holder = widget;
        adapter = wishlistAdapter;
        item = recommendedProduct;
    }

    @Override
    public void onClick(View v) {
        ch.qos.logback.core.pattern.util.b.m(holder, "this$0");
        ch.qos.logback.core.pattern.util.b.m(adapter, "this$1");
        ch.qos.logback.core.pattern.util.b.m(item, "$widget1");
        // -1 is RecyclerView.NO_POSITION, returned for example while the row is being removed; the
        // size check drops a position that is past the end of the list after an update.
        if (holder.getBindingAdapterPosition() != -1 && adapter.getCurrentList().size() > holder.getBindingAdapterPosition()) {
            WishlistAdapter.WishlistInteraction wishlistInteraction = adapter.interaction;
            int position = holder.getBindingAdapterPosition();
            String productId = String.valueOf(item.getProductId());
            String productName = String.valueOf(item.getProductName());
            VipSection vipSection = adapter.wishlistType;
            wishlistInteraction.onFavouriteClick(position, productId, productName, vipSection);
        }
    }
}
