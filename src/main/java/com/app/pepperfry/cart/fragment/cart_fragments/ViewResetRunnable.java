/*
 * Runs one of three deferred view actions on a fragment, chosen by the id given at construction
 * and cast to that branch's fragment type. Id 0 shows the cart view model's loading state. Id 1
 * clears and refocuses the address form's pin code field, then makes the keyboard call. Any other
 * id hides the loading and shimmer views of a product page's Q&A section.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.fragment.AddressFragment;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.databinding.CustomerQnaLayoutBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensions;
import com.app.pepperfry.vip.fragment.VipProductFragment;

import ch.qos.logback.core.pattern.util.b;

public final class ViewResetRunnable implements Runnable {
    public final int actionId;
    public final BaseFragment fragment;

    public ViewResetRunnable(BaseFragment baseFragment, int i2) {
        this.actionId = i2;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.fragment;
                b.m(cartFragment, "this$0");
                cartFragment.getCartViewModel().showLoading();
                return;
            case 1:
                AddressFragment addressFragment = (AddressFragment) this.fragment;
                int i2 = AddressFragment.DEFAULT_ID;
                b.m(addressFragment, "this$0");
                // Each lookup is null-checked, so a missing pin code view skips the clear and
                // focus steps while the keyboard call still runs.
                PfEditText pinCodeText = (PfEditText) addressFragment.findCachedViewById(ViewIds.etPinCode);
                if (pinCodeText != null) {
                    pinCodeText.setText("");
                }
                PfEditText pinCodeField = (PfEditText) addressFragment.findCachedViewById(ViewIds.etPinCode);
                if (pinCodeField != null) {
                    pinCodeField.requestFocus();
                }
                ch.qos.logback.core.joran.conditional.f.hideKeyboardIfActivity(addressFragment.getContext());
                return;
            default:
                VipProductFragment vipProductFragment = (VipProductFragment) this.fragment;
                int i3 = VipProductFragment.DEFAULT_ID;
                b.m(vipProductFragment, "this$0");
                // Both the loading view and the shimmer are hidden; nothing here shows them again.
                ViewExtensions.hide(((CustomerQnaLayoutBinding) vipProductFragment.customerReviewBinding.qnaLayout).loadingView);
                ViewExtensions.hide(((CustomerQnaLayoutBinding) vipProductFragment.customerReviewBinding.qnaLayout).shimmerView);
                return;
        }
    }
}
