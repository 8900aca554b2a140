/*
 * Binds the views of a sheet layout, either from an existing root through bind or by inflating the
 * layout first through inflate. Every view goes through find, which throws at bind time and names
 * the missing id, so a built binding holds no null view fields. The nested LayoutCartItem holds
 * the views of the included cart-item row, resolved inside that row.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Sheet asking to remove a cart item or move it to the wishlist (fragment_cart_bottom_sheet_remove_wishlist). */
public final class RemoveWishlistSheetBinding {
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAreYouSure;
    public final LayoutCartItem layoutCartItem;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvMoveToWishlist;
    public final com.app.pepperfry.common.view.widgets.PfTextView btnCancel;
    public final android.widget.LinearLayout root;

    /**
     * Private, so instances come only from bind or inflate; the root must be a LinearLayout.
     */
    private RemoveWishlistSheetBinding(View rootView) {
        this.root = (android.widget.LinearLayout) rootView;
        this.imgClose = find(rootView, R.id.imgClose);
        this.tvAreYouSure = find(rootView, R.id.tvAreYouSure);
        this.layoutCartItem = new LayoutCartItem(find(rootView, R.id.layoutCartItem));
        this.tvMoveToWishlist = find(rootView, R.id.tvMoveToWishlist);
        this.btnCancel = find(rootView, R.id.btnCancel);
    }

    public static RemoveWishlistSheetBinding bind(View rootView) {
        return new RemoveWishlistSheetBinding(rootView);
    }

    public static RemoveWishlistSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the new root the parent's layout
        // params; adding it afterwards when asked gives the same tree, and parent must be non-null
        // in that case.
        View view = inflater.inflate(R.layout.fragment_cart_bottom_sheet_remove_wishlist, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    public static final class LayoutCartItem {
        public final androidx.appcompat.widget.AppCompatImageView ivItemImage;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvItemBrand;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvItemDesc;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvItemPrice;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvItemPriceReduced;
        public final com.app.pepperfry.common.view.widgets.PfTextView tvItemStock;

        /**
         * Looks up from the include's view, so the row's ids are resolved only inside it; the
         * row's root itself is not kept.
         */
        LayoutCartItem(View rootView) {
            this.ivItemImage = find(rootView, R.id.ivItemImage);
            this.tvItemBrand = find(rootView, R.id.tvItemBrand);
            this.tvItemDesc = find(rootView, R.id.tvItemDesc);
            this.tvItemPrice = find(rootView, R.id.tvItemPrice);
            this.tvItemPriceReduced = find(rootView, R.id.tvItemPriceReduced);
            this.tvItemStock = find(rootView, R.id.tvItemStock);
        }
    }
}
