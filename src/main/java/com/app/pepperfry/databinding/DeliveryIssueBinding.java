/*
 * Binds the delivery-issue sheet. inflate loads the layout without attaching it, adds it to the
 * parent if asked, then calls bind, which runs the private constructor. That constructor requires
 * each of the six inner views through find, so a missing id fails at bind time with the id's
 * resource name rather than later as a null field.
 */
package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Sheet listing cart items that cannot be delivered (fragment_cart_bottom_sheet_delivery_issue). */
public final class DeliveryIssueBinding {
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvItemsOutOfStock;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvAreYouSure;
    public final androidx.recyclerview.widget.RecyclerView rvCartItems;
    public final com.app.pepperfry.common.view.widgets.PfTextView btnMoveToWishlist;
    public final com.app.pepperfry.common.view.widgets.PfTextView btnCancel;
    public final android.widget.LinearLayout root;

    private DeliveryIssueBinding(View rootView) {
        this.root = (android.widget.LinearLayout) rootView;
        this.imgClose = find(rootView, R.id.imgClose);
        this.tvItemsOutOfStock = find(rootView, R.id.tvItemsOutOfStock);
        this.tvAreYouSure = find(rootView, R.id.tvAreYouSure);
        this.rvCartItems = find(rootView, R.id.rvCartItems);
        this.btnMoveToWishlist = find(rootView, R.id.btnMoveToWishlist);
        this.btnCancel = find(rootView, R.id.btnCancel);
    }

    public static DeliveryIssueBinding bind(View rootView) {
        return new DeliveryIssueBinding(rootView);
    }

    public static DeliveryIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the return value the inflated
        // root itself, whereas attach true would make inflate return the parent. When
        // attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.fragment_cart_bottom_sheet_delivery_issue, parent, false);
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
}
