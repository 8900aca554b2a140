/*
 * Handles taps for seven unrelated branches: the action index chosen at construction picks a
 * branch, and that branch casts target to its own type, so the pair must match or the click throws
 * ClassCastException. Most branches forward the tap to a method of the target or of a listener it
 * holds. The EMI bank picker branch instead toggles views inside the target view, and the
 * edit-account branch checks the phone number before asking for an OTP.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import ch.qos.logback.core.joran.conditional.f;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutNew.adapter.EmiCardAdapter;
import com.app.pepperfry.checkoutNew.fragment.B2bPaymentErrorFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.checkoutNew.interaction.PaymentErrorCallback;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.search.models.search_page.SearchKeyword;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import com.app.pepperfry.user.account.ui.EmailResendCallback;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;

// Shared click listener; the action index selects which handler runs on the target.
public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * 0 to 5 select a case; any other value takes the default branch, which needs a SearchKeyword
     * target.
     */
    public final int action;
    public final Object target;

    /**
     * Nothing is validated at construction, so a wrong index or target only fails when the view is
     * clicked.
     */
    public ViewActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                b.m(cartFragment, "this$0");
                CartFragmentBinding cartFragmentBinding = cartFragment.binding;
                // A null binding reaches b.w, and throw null raises a NullPointerException if that
                // call returns. The visibility check below compares with 0, which is View.VISIBLE.
                if (cartFragmentBinding == null) {
                    b.w("binding");
                    throw null;
                } else if (cartFragmentBinding.couponOverlay.couponOverlay.getVisibility() != 0) {
                    // Only reacts while the coupon overlay is not shown.
                    cartFragment.showLoginSheet();
                    return;
                } else {
                    return;
                }
            case 1:
                // Here the target is the item view itself, not a fragment, and every lookup goes
                // through its findViewById.
                View view2 = (View) this.target;
                androidx.recyclerview.widget.DiffUtil.ItemCallback<?> diffCallback = EmiCardAdapter.diffCallback;
                b.m(view2, "$this_apply");
                // The state is read once from wrapperAllBanks and drives both wrappers and the
                // arrow. 8 (View.GONE) opens both with an up arrow, while 0 (VISIBLE) or 4
                // (INVISIBLE) closes both with a down arrow; wrapperSearch's own visibility is
                // never read.
                int visibility = ((CardView) view2.findViewById(ViewIds.wrapperAllBanks)).getVisibility();
                ViewExtensionsKt.setVisibleOrGone((CardView) view2.findViewById(ViewIds.wrapperAllBanks), visibility == 8);
                ViewExtensionsKt.setVisibleOrGone((CardView) view2.findViewById(ViewIds.wrapperSearch), visibility == 8);
                if (visibility == 8) {
                    ((PfTextView) view2.findViewById(ViewIds.tvSpinner)).setDrawableRight(R.drawable.ic_arrow_up);
                    return;
                } else {
                    ((PfTextView) view2.findViewById(ViewIds.tvSpinner)).setDrawableRight(R.drawable.ic_faq_arrow_down);
                    return;
                }
            case 2:
                B2bPaymentErrorFragment b2bPaymentErrorFragment = (B2bPaymentErrorFragment) this.target;
                b.m(b2bPaymentErrorFragment, "this$0");
                // Unlike the secondary button in MultiActionClickListener2, this branch leaves
                // PfStore untouched. It dismisses the sheet, then calls onPrimaryAction if a
                // callback is set.
                b2bPaymentErrorFragment.dismiss();
                PaymentErrorCallback paymentErrorCallback = b2bPaymentErrorFragment.getCallback();
                if (paymentErrorCallback != null) {
                    paymentErrorCallback.onPrimaryAction();
                    return;
                }
                return;
            case 3:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.target;
                b.m(checkoutPaymentFragment, "this$0");
                if (checkoutPaymentFragment.getActivity() != null) {
                    // The host must be a MainActivity or this cast throws; a detached fragment
                    // ignores the tap.
                    MainActivity mainActivity = (MainActivity) checkoutPaymentFragment.getActivity();
                    if (mainActivity != null) {
                        mainActivity.handleBackNavigation();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                UserHeaderView userHeaderView = (UserHeaderView) this.target;
                int i = UserHeaderView.DEFAULT_POSITION;
                b.m(userHeaderView, "this$0");
                HamburgerItemListener hamburgerItemListener = userHeaderView.listener;
                if (hamburgerItemListener != null) {
                    hamburgerItemListener.onHamburgerAction(HamburgerAction.ACTION_MY_ACCOUNT);
                    return;
                }
                return;
            case 5:
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.target;
                int i2 = EditAccountFragment.LAYOUT_VERSION;
                b.m(editAccountFragment, "this$0");
                // The trimmed mobile number must pass isValidPhone, or the tap does nothing. If it
                // passes, the number is read again from the field and sent to resendOtp with
                // "mobile_update" and false, and the observed result goes to EmailResendCallback.
                if (FormatExtensionsKt.isValidPhone(ViewExtensionsKt.getTrimmedText((AppCompatEditText) editAccountFragment.getCachedView(ViewIds.etMobile)))) {
                    f.hideKeyboard(editAccountFragment.getActivity());
                    editAccountFragment.observe(editAccountFragment.getLoginViewModel().resendOtp("mobile_update", ViewExtensionsKt.getTrimmedText((AppCompatEditText) editAccountFragment.getCachedView(ViewIds.etMobile)), false), new EmailResendCallback(editAccountFragment));
                    return;
                }
                return;
            default:
                SearchKeyword searchKeyword = (SearchKeyword) this.target;
                int i3 = WishlistFragment.DEFAULT_POSITION;
                b.m(searchKeyword, "$data");
                // An empty newUrl ends the tap. Otherwise a ClipFragment built from that URL, with
                // its other arguments null and false, is added through Navigator2.
                if (FormatExtensionsKt.isNotEmptyString(searchKeyword.getNewUrl())) {
                    ClipFragment clipFragment = ClipFragment.Companion.newInstance(searchKeyword.getNewUrl(), null, null, null, false);
                    Navigator2.instance.addFragment(clipFragment);
                    return;
                }
                return;
        }
    }
}
