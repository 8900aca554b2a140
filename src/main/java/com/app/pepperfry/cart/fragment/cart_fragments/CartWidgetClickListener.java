/*
 * Case-switched View.OnClickListener with three context objects. Case 0 confirms an action on a
 * remove-wishlist sheet with the chosen view type and closes the sheet. Any other case forwards a
 * product click from WishlistAdapter to its interaction, along with position, id, section and
 * quantity.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.vip.VipSection;
import com.app.pepperfry.vip.adapter.WishlistAdapter;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;

// Shared click listener; caseId selects which screen's handler runs.
public final class CartWidgetClickListener implements View.OnClickListener {
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;

  public final int caseId;

  public CartWidgetClickListener(Object primary, Object secondary, Object tertiary, int caseId) {
    this.caseId = caseId;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  @Override
  public final void onClick(View view) {
    switch (caseId) {
      case 0:
        CartRemoveWishlistSheet.CartRemoveWishlistListener cartRemoveWishlistListener = (CartRemoveWishlistSheet.CartRemoveWishlistListener) primary;
        String selectedViewType = (String) secondary;
        CartRemoveWishlistSheet cartRemoveWishlistSheet = (CartRemoveWishlistSheet) tertiary;
        b.m(selectedViewType, "$viewType");
        b.m(cartRemoveWishlistSheet, "this$0");
        if (cartRemoveWishlistListener != null) {
          // The view type string is passed as the confirmed action. A null listener skips the
          // call, but the sheet still closes.
          cartRemoveWishlistListener.onActionConfirmed(selectedViewType);
        }
        cartRemoveWishlistSheet.dismiss();
        break;
      default:
        WishlistAdapter.WishlistViewHolder wishlistViewHolder = (WishlistAdapter.WishlistViewHolder) primary;
        WishlistAdapter wishlistAdapter = (WishlistAdapter) secondary;
        RecommendedProduct recommendedProduct = (RecommendedProduct) tertiary;
        int viewType = WishlistAdapter.WishlistViewHolder.viewType;
        b.m(wishlistViewHolder, "this$0");
        b.m(wishlistAdapter, "this$1");
        b.m(recommendedProduct, "$widget1");
        // These are the same guards as the color click: a position of -1, or one at or past the
        // current list size, drops the click.
        if (wishlistViewHolder.getBindingAdapterPosition() != -1) {
          if (wishlistAdapter.getCurrentList().size() > wishlistViewHolder.getBindingAdapterPosition()) {
            WishlistAdapter.WishlistInteraction interaction = wishlistAdapter.interaction;
            int bindingAdapterPosition = wishlistViewHolder.getBindingAdapterPosition();
            // A null product id becomes the text "null" through String.valueOf, and the adapter's
            // wishlistType is passed as the section.
            String productId = String.valueOf(recommendedProduct.getProductId());
            VipSection vipSection = wishlistAdapter.wishlistType;
            Integer quantity = recommendedProduct.getQuantity();
            // Quantity text defaults to an empty string rather than "null" when the product has no
            // quantity, while quantity 2 becomes "2".
            String quantityText = "";
            if (quantity != null) {
              String text = quantity.toString();
              if (text != null) {
                quantityText = text;
              }
            }
            interaction.onProductClick(bindingAdapterPosition, productId, vipSection, quantityText);
            return;
          }
          return;
        }
        return;
    }
  }
}
