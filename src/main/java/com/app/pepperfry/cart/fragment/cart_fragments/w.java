/*
 * One click listener serves many screens: the integer given at construction picks the behaviour,
 * and the stored target is cast to the type that behaviour needs. Actions 0 and 6 build a fragment
 * with Bundle arguments and push it through Navigator2.instance. The other actions dismiss a
 * dialog, go back, toggle a price summary, forward the click to a listener, or update a payment
 * snooze window. The only state is the two final fields, but action 0 also writes the static
 * CouponFragment.retainedCallback.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.coupon.CouponFragment;
import com.app.pepperfry.checkoutNew.fragment.PaymentFailedFragment;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.adapter.PopularFilterDelegate;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.faq.FaqExpandableAdapter.FaqChildViewHolder;
import com.app.pepperfry.omnichannel.landing.models.OcFaqQuestionModel;
import com.app.pepperfry.wallet.fragment.WalletHistoryFragment;
import com.app.pepperfry.wallet.fragment.WalletSummaryFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderDetailsFragment;
import com.payu.custombrowser.Bank;

// Shared click listener; the action index selects which handler runs on the target.
public final class w implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 8 each have their own case, and any other value falls to
     * the default branch, which expects a Bank target.
     */
    public final int action;
    /**
     * Its runtime type must match the action (for example, action 6 needs a String URL), or the
     * cast throws ClassCastException when the view is clicked.
     */
    public final java.lang.Object target;

    /**
     * Arguments come target first and index second, the reverse of the field order.
     */
    public w(java.lang.Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only action 2 reads z, where it records whether the price summary was hidden before the
        // click.
        boolean z = false;
        switch (this.action) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                b.m(cartFragment, "this$0");
                boolean buyNow = cartFragment.buyNow;
                CouponCallback couponCallback = new CouponCallback(cartFragment);
                CartMainModel cartSummary = cartFragment.cartSummary;
                // With no cart summary loaded, cart_id is stored as null rather than the click
                // being skipped, so the coupon screen still opens.
                String cartId = cartSummary == null ? null : cartSummary.getCartId();
                Fragment couponFragment = new CouponFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("buy_now", buyNow);
                bundle.putString("cart_id", cartId);
                couponFragment.setArguments(bundle);
                // The callback is passed through a static field, not the arguments. It is set just
                // before the fragment is added, and the last value assigned applies to every
                // CouponFragment.
                CouponFragment.retainedCallback = couponCallback;
                // The arguments and the static callback are both set before the fragment is handed
                // to the navigator.
                Navigator2.instance.addFragment(couponFragment);
                return;
            case 1:
                PaymentFailedFragment paymentFailedFragment = (PaymentFailedFragment) this.target;
                b.m(paymentFailedFragment, "this$0");
                paymentFailedFragment.dismiss();
                return;
            case 2:
                OrderStatusFragment2 orderStatusFragment2 = (OrderStatusFragment2) this.target;
                int i = OrderStatusFragment2.DEFAULT_INDEX;
                b.m(orderStatusFragment2, "this$0");
                // Expand a hidden price summary (arrow turned up), collapse a visible one.
                if (orderStatusFragment2.findViewCached(ViewIds.wrapperPriceSummary).getVisibility() == 8) {
                    z = true;
                }
                // Example: a GONE wrapper gives z true, turns the arrow to 180 degrees and shows
                // the wrapper; a VISIBLE one gives z false, turns the arrow back to 0 and hides
                // the wrapper.
                orderStatusFragment2.findViewCached(ViewIds.ivArrow).setRotation(z ? 180.0f : 0.0f);
                ViewExtensionsKt.setVisibleOrGone(orderStatusFragment2.findViewCached(ViewIds.wrapperPriceSummary), z);
                return;
            case 3:
                PopularFilterDelegate popularFilterDelegate = (PopularFilterDelegate) this.target;
                int i1 = PopularFilterDelegate.PopularFilterViewHolder.DEFAULT_POSITION;
                b.m(popularFilterDelegate, "this$0");
                popularFilterDelegate.listener.onPopularFilterClick();
                return;
            case 4:
                MobileVerificationFragment mobileVerificationFragment = (MobileVerificationFragment) this.target;
                MobileVerificationFragment.Factory factory = MobileVerificationFragment.Factory;
                b.m(mobileVerificationFragment, "this$0");
                mobileVerificationFragment.navigateBack();
                return;
            case 5:
                FaqChildViewHolder faqChildViewHolder = (FaqChildViewHolder) this.target;
                int i2 = FaqChildViewHolder.DEFAULT_POSITION;
                b.m(faqChildViewHolder, "this$0");
                // The bound item and the listener must both be non-null, so a click before binding
                // or with no listener set does nothing.
                if (faqChildViewHolder.item != null) {
                    FaqChildViewHolder.ItemClickListener<OcFaqQuestionModel> itemClickListener = faqChildViewHolder.clickListener;
                    if (itemClickListener != null) {
                        faqChildViewHolder.getBindingAdapterPosition();
                        itemClickListener.onItemClick();
                    }
                }
                return;
            case 6:
                // Here the target is the URL string itself rather than a screen, and it becomes
                // the new WalletHistoryFragment's "url" argument.
                String str = (String) this.target;
                int i3 = WalletSummaryFragment.DEFAULT_ARG;
                Navigator2 navigator = Navigator2.instance;
                Fragment walletHistoryFragment = new WalletHistoryFragment();
                Bundle args = new Bundle();
                args.putString("url", str);
                walletHistoryFragment.setArguments(args);
                // Unlike action 0, this uses the two-argument addFragment overload, passing true.
                navigator.addFragment(walletHistoryFragment, true);
                return;
            case 7:
                GuestTyoDetailsFragment guestTyoDetailsFragment = (GuestTyoDetailsFragment) this.target;
                int i4 = GuestTyoDetailsFragment.defaultIndex;
                b.m(guestTyoDetailsFragment, "this$0");
                guestTyoDetailsFragment.navigateBack();
                return;
            case 8:
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this.target;
                b.m(orderDetailsFragment, "this$0");
                // A fragment with no activity returns without navigating; otherwise the host is
                // cast to MainActivity, which handles the back step.
                if (orderDetailsFragment.getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) orderDetailsFragment.getActivity();
                    if (mainActivity != null) {
                        mainActivity.handleBackNavigation();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any action outside 0 to 8 lands here, so a typo in the index reaches this cast.
                Bank bank = (Bank) this.target;
                String str2 = Bank.Version;
                // The snooze counter is raised before the window is dismissed and the fixed
                // analytics event is recorded, so every confirmed click counts once.
                bank.snoozeCountBackwardJourney++;
                bank.dismissSnoozeWindow();
                bank.addEventAnalytics("snooze_backward_window_action", "confirm_deduction_n");
                return;
        }
    }
}
