package com.app.pepperfry.cart.fragment.coupon;

import android.view.View;

import com.app.pepperfry.home.hamburger.viewholder.DropDownViewHolder;

/**
 * Merged click listener; kind 7 (the one its callers create) is a drawer group row
 * (DropDownViewHolder): the tap opens or closes the group.
 */
public final class CouponClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CouponClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((DropDownViewHolder) target).toggle();
    }
}
