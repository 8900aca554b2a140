package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.fragment.PaymentFailedFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.adapter.PopularFilterDelegate;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;

/**
 * One click listener shared by several screens; kind picks the branch and target must be the type
 * that branch casts to.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // Close icon of the payment-failed sheet.
                ((PaymentFailedFragment) target).dismiss();
                return;
            case 2: {
                // The price summary header of the order confirmation folds its list in and out.
                View list = ((OrderStatusFragment2) target).requireView().findViewById(R.id.rvPriceSummary);
                if (list != null) {
                    list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 3:
                // "All filters" of the popular-filter row.
                ((PopularFilterDelegate) target).clipInteraction.onAllFiltersClicked();
                return;
            default:
                // Close button of the guest order-tracking screen.
                ((GuestTyoDetailsFragment) target).requireActivity().onBackPressed();
        }
    }
}
