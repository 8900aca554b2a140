/*
 * Keeps the coupon apply button in step with the coupon input. While the input has text, the
 * button uses the button colour and is enabled; when the input is empty, it uses the grey colour
 * and is disabled. After each edit, a fresh click listener is attached to the button. Every step
 * reads the fragment's binding, so edits must only arrive while that binding is set.
 */
package com.app.pepperfry.cart.fragment.coupon;

import android.text.Editable;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.TenureListBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.util.adapters.TextWatcherAdapter;

public final class CouponTextWatcher extends TextWatcherAdapter {
    /**
     * The coupon screen whose binding is read on every edit.
     */
    public final CouponFragment fragment;

    public CouponTextWatcher(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.app.pepperfry.util.adapters.TextWatcherAdapter, android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null editable leaves num null, so a non-null Editable is expected from the text field.
        Integer num = null;
        if (editable != null) {
            num = Integer.valueOf(editable.length());
        }
        b.k(num);
        // For example, typing "SAVE10" gives length 6, which enables the button with the button
        // colour. Deleting every character gives length 0, which greys and disables it.
        if (num.intValue() > 0) {
            TenureListBinding tenureListBinding = this.fragment.binding;
            if (tenureListBinding != null) {
                PfTextView pfTextView = tenureListBinding.footer.applyButton;
                b.l(pfTextView, "binding.layoutCartCoupon.tvCouponApply");
                ViewExtensionsKt.setTextColorRes(pfTextView, R.color.button);
                TenureListBinding tenureListBinding2 = this.fragment.binding;
                if (tenureListBinding2 != null) {
                    tenureListBinding2.footer.applyButton.setEnabled(true);
                } else {
                    b.w("binding");
                    throw null;
                }
            } else {
                b.w("binding");
                throw null;
            }
        } else {
            TenureListBinding tenureListBinding3 = this.fragment.binding;
            if (tenureListBinding3 != null) {
                PfTextView pfTextView2 = tenureListBinding3.footer.applyButton;
                b.l(pfTextView2, "binding.layoutCartCoupon.tvCouponApply");
                ViewExtensionsKt.setTextColorRes(pfTextView2, R.color.color_e0e0e0);
                TenureListBinding tenureListBinding4 = this.fragment.binding;
                if (tenureListBinding4 != null) {
                    tenureListBinding4.footer.applyButton.setEnabled(false);
                } else {
                    b.w("binding");
                    throw null;
                }
            } else {
                b.w("binding");
                throw null;
            }
        }
        CouponFragment couponFragment = this.fragment;
        TenureListBinding tenureListBinding5 = couponFragment.binding;
        if (tenureListBinding5 != null) {
            // A new listener replaces the old one after every edit, whether the button is enabled
            // or not. A disabled view does not deliver clicks, so the listener only fires while
            // text is present.
            tenureListBinding5.footer.applyButton.setOnClickListener(new MultiActionClickListener2(couponFragment, 1));
        } else {
            b.w("binding");
            throw null;
        }
    }
}
