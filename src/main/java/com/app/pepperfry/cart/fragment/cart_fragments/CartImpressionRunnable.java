/*
 * An RxJava Action that sends view impressions for a range of cart items to LmsTracker. Each event
 * carries the fragment's session id, the "cart" screen, the current cart size and the given
 * impression source.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import ch.qos.logback.core.pattern.util.b;
import io.reactivex.functions.Action;

import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.ImpressionEvent;
import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;

public final class CartImpressionRunnable implements Action {
  public final int startIndex;
  public final CartFragment cartFragment;
  public final ArrayList cartItems;
  public final int endIndex;
  public final BaseImpressionSource impressionSource;

  public CartImpressionRunnable(int startIndex, CartFragment cartFragment, ArrayList arrayList, int endIndex, BaseImpressionSource baseImpressionSource) {
    this.startIndex = startIndex;
    this.cartFragment = cartFragment;
    this.cartItems = arrayList;
    this.endIndex = endIndex;
    this.impressionSource = baseImpressionSource;
  }

  @Override
  public final void run() {
    // position starts at startIndex and is raised before each event, so reported positions are
    // 1-based. For example, startIndex 2 and endIndex 4 report the items at indexes 2, 3 and 4 as
    // positions 3, 4 and 5.
    int position = this.startIndex;
    CartFragment cartFragment = this.cartFragment;
    ArrayList arrayList = this.cartItems;
    int end = this.endIndex;
    BaseImpressionSource baseImpressionSource = this.impressionSource;
    b.m(cartFragment, "this$0");
    b.m(baseImpressionSource, "$cartAs");
    CartMainModel cartMainModel = cartFragment.cartSummary;
    // Cart size is the entry count of the summary's item map, or 0 when there is no summary or no
    // map.
    int cartSize = 0;
    if (cartMainModel != null) {
      Map<String, CartItemModel> itemsMap = cartMainModel.getItemsMap();
      if (itemsMap != null) {
        cartSize = itemsMap.size();
      }
    }
    // Reports an impression for every visible item between startIndex and endIndex (inclusive).
    Iterator<CartItemModel> it = arrayList.subList(position, end + 1).iterator();
    // subList needs 0 <= startIndex <= endIndex + 1 <= list size, or it throws
    // IndexOutOfBoundsException. A startIndex equal to endIndex + 1 reports nothing.
    while (it.hasNext()) {
      CartItemModel next = it.next();
      position++;
      // Null entries are still reported, with a null id and quantity, and the second event
      // argument is always 1.
      LmsTracker.INSTANCE.trackView(cartFragment.getOrCreateSessionId(), "cart", new ImpressionEvent(next == null ? null : next.getItemId(), (Integer) 1, (Integer) position, next == null ? null : next.getItemQuantity()), cartSize, baseImpressionSource);
    }
  }
}
