package com.app.pepperfry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * Coupon-code box, shared by two screens (keep both forms when regenerating): the product page
 * binds its coupon row (root, tvCouponCode); the cart's coupon sheet (TenureListBinding.footer,
 * CouponFragment) builds it from its views: code field, apply button, inline error and the guest
 * login row. applyButton, couponInput and couponMessage are the same views under the names some
 * helpers use.
 */
public final class CouponCodeBinding {
    public final View root;
    public final TextView tvCouponCode;
    public final ConstraintLayout clCouponCode;
    public final ConstraintLayout clLogin;
    public final PfTextView exclusiveOffer;
    public final PfTextView tvApplyCoupon;
    public final PfTextView tvCouponApply;
    public final PfTextView tvEnterValidCouponCode;
    public final PfTextView tvLogin;
    public final PfTextView applyButton;
    public final PfEditText couponInput;
    public final PfTextView couponMessage;

    /** The product page's coupon row. */
    public CouponCodeBinding(View v) {
        root = v;
        tvCouponCode = v.findViewById(R.id.tvCouponCode);
        clCouponCode = null;
        clLogin = null;
        exclusiveOffer = null;
        tvApplyCoupon = null;
        tvCouponApply = null;
        tvEnterValidCouponCode = null;
        tvLogin = null;
        applyButton = null;
        couponInput = null;
        couponMessage = null;
    }

    /** The cart coupon sheet's code box. */
    public CouponCodeBinding(ConstraintLayout clCouponCode, ConstraintLayout clLogin, PfTextView exclusiveOffer,
                             PfTextView tvApplyCoupon, PfTextView tvCouponApply, PfEditText tvCouponCode,
                             PfTextView tvEnterValidCouponCode, PfTextView tvLogin) {
        this.root = clCouponCode;
        this.clCouponCode = clCouponCode;
        this.clLogin = clLogin;
        this.exclusiveOffer = exclusiveOffer;
        this.tvApplyCoupon = tvApplyCoupon;
        this.tvCouponApply = tvCouponApply;
        this.tvCouponCode = tvCouponCode;
        this.tvEnterValidCouponCode = tvEnterValidCouponCode;
        this.tvLogin = tvLogin;
        this.applyButton = tvApplyCoupon;
        this.couponInput = tvCouponCode;
        this.couponMessage = tvEnterValidCouponCode;
    }

    public static CouponCodeBinding bind(View v) {
        return new CouponCodeBinding(v);
    }

    public View getRoot() {
        return root;
    }
}
