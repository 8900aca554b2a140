/*
 * Handles a notify-me selection from the bottom sheet by looking up the cart item whose map key
 * equals the given string in the fragment's cartSummary. When the item exists, it is passed with
 * its position to CartFragment.onItemRemoved, and the view model's notifyMeData gets a Pair of
 * null and an empty string; a null summary, a null map or an unknown key does nothing.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;

import java.util.Map;
import java.util.Set;

public final class CartItemLookupCallback implements BottomSheetNotifyMeFragment.BottomSheetNotifyMeListener {
    public final CartFragment fragment;

    public CartItemLookupCallback(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public final void onNotifyItemSelected(String str) {
        CartMainModel cartMainModel = this.fragment.cartSummary;
        Map<String, CartItemModel> j;
        CartItemModel cartItemModel;
        if (cartMainModel != null && (j = cartMainModel.getCartItemList()) != null) {
            cartItemModel = j.get(str);
        } else {
            cartItemModel = null;
        }
        CartMainModel cartMainModel2 = this.fragment.cartSummary;
        Map<String, CartItemModel> j2;
        Set keySet;
        Integer index;
        if (cartMainModel2 != null && (j2 = cartMainModel2.getCartItemList()) != null && (keySet = j2.keySet()) != null) {
            // The position follows the map's key iteration order, so for keys a, b and c with str
            // b the index is 1.
            index = new java.util.ArrayList<Object>(keySet).indexOf(str);
        } else {
            index = null;
        }
        if (cartItemModel != null) {
            CartFragment.onItemRemoved(this.fragment, index == null ? -1 : index.intValue(), cartItemModel);
            this.fragment.getViewModel2().notifyMeData.postValue(new kotlin.Pair<>(null, ""));
        }
    }
}
