/*
 * Binds one item row of the delivery-issue sheet, finding its image, name, brand and two price
 * texts below the LinearLayout root. find turns any missing id into a NullPointerException that
 * names it. inflate and bind both end in the same private constructor.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** A cart item row of the delivery-issue sheet (layout_cart_single_item_remove_moveto_redesign). */
public final class CartSingleItemBinding {
    public final androidx.appcompat.widget.AppCompatImageView ivItemImage;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemName;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemBrand;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemPrice;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemPriceReduced;
    public final android.widget.LinearLayout root;

    private CartSingleItemBinding(View rootView) {
        // The cast rejects a root that is not a LinearLayout before any lookup runs.
        this.root = (android.widget.LinearLayout) rootView;
        this.ivItemImage = find(rootView, R.id.ivItemImage);
        this.tvItemName = find(rootView, R.id.tvItemName);
        this.tvItemBrand = find(rootView, R.id.tvItemBrand);
        this.tvItemPrice = find(rootView, R.id.tvItemPrice);
        this.tvItemPriceReduced = find(rootView, R.id.tvItemPriceReduced);
    }

    public static CartSingleItemBinding bind(View rootView) {
        return new CartSingleItemBinding(rootView);
    }

    public static CartSingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. With attachToParent
        // true the row is added here, and a null parent then throws NullPointerException.
        View view = inflater.inflate(R.layout.layout_cart_single_item_remove_moveto_redesign, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /** findViewById that names the id it could not find. */
    static <T extends View> T find(View parent, int id) {
        // A null result means the id is not below this row, and the row cannot be used without it,
        // so the error is raised here.
        T view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }
}
