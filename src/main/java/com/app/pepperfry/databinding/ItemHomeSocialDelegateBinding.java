/*
 * Holds the header text and two horizontal lists of one home-page row, one list for social icons
 * and one for payment methods. The caller finds and passes in all four views.
 */
package com.app.pepperfry.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Social and payment-method icons row (item_home_social_delegate).
 */
public final class ItemHomeSocialDelegateBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvPaymentMethods;
    public final RecyclerView rvSocial;
    public final PfTextView tvHeader;

    public ItemHomeSocialDelegateBinding(LinearLayout rootView, RecyclerView rvPaymentMethods, RecyclerView rvSocial, PfTextView tvHeader) {
        this.rootView = rootView;
        this.rvPaymentMethods = rvPaymentMethods;
        this.rvSocial = rvSocial;
        this.tvHeader = tvHeader;
    }

    /**
     * Returns the same LinearLayout that was given to the constructor. This is the view the
     * adapter adds to its list.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
