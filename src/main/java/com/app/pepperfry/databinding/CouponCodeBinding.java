package com.app.pepperfry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.pepperfry.R;

/** Coupon row of the product page. */
public final class CouponCodeBinding {
    public final android.widget.LinearLayout root;
    public final com.app.pepperfry.common.view.widgets.PfTextView tvCouponCode;

    public CouponCodeBinding(View v) {
        root = (android.widget.LinearLayout) v;
        tvCouponCode = v.findViewById(R.id.tvCouponCode);
    }

    public static CouponCodeBinding bind(View v) {
        return new CouponCodeBinding(v);
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
