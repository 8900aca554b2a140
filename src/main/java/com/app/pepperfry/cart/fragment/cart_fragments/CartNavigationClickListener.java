/*
 * Serves clicks from many screens through one listener: the id given at construction picks the
 * branch and the type the stored target is cast to. The branches start checkout from the cart,
 * close sheets and dialogs, forward hamburger and filter clicks, open a new cart screen, go back
 * from the wallet and open the chatbot. Ids 0 to 8 each have their own branch; any other id is
 * treated as an order details click. No branch reads the clicked view.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Bundle;
import android.view.View;

import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupFragment;
import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.fragment.BinValidationFragment;
import com.app.pepperfry.clip.adapter.PopularFilterDelegate;
import com.app.pepperfry.clip.fragment.ClipFragment;
import com.app.pepperfry.clp.fragment.ClpFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;
import com.app.pepperfry.homeRd.fragment.HomeRdFragment;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.wallet.fragment.WalletSummaryFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.PendingOrderCancelDialog;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;

import ch.qos.logback.core.pattern.util.b;

public final class CartNavigationClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Cast in onClick to the type the id's branch expects; a mismatch throws ClassCastException at
     * click time.
     */
    public final Object target;

    public CartNavigationClickListener(Object obj, int i2) {
        this.actionId = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CartFragment cartFragment2 = (CartFragment) this.target;
                b.m(cartFragment2, "this$0");
                CartFragmentBinding cartFragmentBinding = cartFragment2.binding;
                // A click that arrives with no binding ends in an exception, never in a checkout.
                if (cartFragmentBinding == null) {
                    b.w("binding");
                    throw null;
                }
                View view2 = cartFragmentBinding.couponOverlay.couponOverlay;
                b.l(view2, "binding.couponOverlay.couponOverlay");
                // Visibility 0 is View.VISIBLE, so checkout starts only while the coupon overlay
                // is not shown; a click under a visible overlay does nothing.
                if (!(view2.getVisibility() == 0)) {
                    cartFragment2.proceedToCheckout();
                    return;
                }
                return;
            case 1:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment creditBreakupFragment = (CreditBreakupFragment) this.target;
                b.m(creditBreakupFragment, "this$0");
                creditBreakupFragment.dismiss();
                return;
            case 2:
                BinValidationFragment binValidationFragment = (BinValidationFragment) this.target;
                int i2 = BinValidationFragment.DEFAULT_VALUE;
                b.m(binValidationFragment, "this$0");
                // The interaction is optional. When present, it is told about tab 1 before the sheet
                // closes. It closes either way.
                CheckoutDelegateAdapter.CheckoutInteraction checkoutInteraction = binValidationFragment.listener;
                if (checkoutInteraction != null) {
                    checkoutInteraction.onTabChanged(1);
                }
                binValidationFragment.dismissBinValidation();
                return;
            case 3:
                PopularFilterDelegate popularFilterDelegate = (PopularFilterDelegate) this.target;
                int i3 = PopularFilterDelegate.PopularFilterViewHolder.DEFAULT_ID;
                b.m(popularFilterDelegate, "this$0");
                popularFilterDelegate.clipInteraction.onPopularFilterClick();
                return;
            case 4:
                UserHeaderView userHeaderView = (UserHeaderView) this.target;
                int i4 = UserHeaderView.DEFAULT_ID;
                b.m(userHeaderView, "this$0");
                // With no listener attached, the click is ignored.
                HamburgerItemListener hamburgerItemListener = userHeaderView.hamburgerItemListener;
                if (hamburgerItemListener != null) {
                    hamburgerItemListener.onHamburgerAction(HamburgerAction.ACTION_MY_ACCOUNT);
                    return;
                }
                return;
            case 5:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int i5 = BaseFragment.ZERO_VALUE;
                b.m(baseFragment, "this$0");
                Navigator2 navigator2 = Navigator2.INSTANCE;
                // The source label follows the hosting fragment's runtime type, tested in the
                // order home, clip, vip, clp; a ClpFragment gives clp cart icon, and any other
                // fragment gives the plain cart icon label.
                String str = baseFragment instanceof HomeRdFragment ? "home cart icon" : baseFragment instanceof ClipFragment ? "clip cart icon" : baseFragment instanceof VipProductFragment ? "vip cart icon" : baseFragment instanceof ClpFragment ? "clp cart icon" : "cart icon";
                Bundle bundle = new Bundle();
                bundle.putString("event_source", str);
                // Each click builds a new CartFragment with buy_now set to false, so this entry
                // always opens the cart with that flag off.
                bundle.putBoolean("buy_now", false);
                CartFragment cartFragment3 = new CartFragment();
                cartFragment3.setArguments(bundle);
                navigator2.openFragment(cartFragment3, true);
                return;
            case 6:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int i6 = ProfileFragment.DEFAULT_ID;
                b.m(profileFragment, "this$0");
                // The profile fragment is only checked; the chatbot opens without reading any of
                // its state.
                ChatbotManager.openChatbot();
                return;
            case 7:
                WalletSummaryFragment walletSummaryFragment = (WalletSummaryFragment) this.target;
                int i7 = WalletSummaryFragment.DEFAULT_ID;
                b.m(walletSummaryFragment, "this$0");
                // The host activity is cast to MainActivity, so a detached fragment does nothing
                // and a host of another type throws ClassCastException.
                MainActivity mainActivity = (MainActivity) walletSummaryFragment.getActivity();
                if (mainActivity != null) {
                    mainActivity.goBack();
                    return;
                }
                return;
            case 8:
                PendingOrderCancelDialog pendingOrderCancelDialog = (PendingOrderCancelDialog) this.target;
                int i8 = PendingOrderCancelDialog.DEFAULT_ID;
                b.m(pendingOrderCancelDialog, "this$0");
                // Dismisses the pending-order cancel dialog with no further action.
                pendingOrderCancelDialog.dismiss();
                return;
            default:
                // The order details fragment is only checked, as in the profile branch; both open
                // the same chatbot.
                OrderDetailsFragment yourOrderDetailFragment = (OrderDetailsFragment) this.target;
                b.m(yourOrderDetailFragment, "this$0");
                ChatbotManager.openChatbot();
                return;
        }
    }
}
