/*
 * Routes clicks for several unrelated screens through one listener class. kind picks the action
 * and target is the object it acts on, and both are fixed at construction. Each case casts target
 * to the type it expects, so a listener built with a kind and a target of another type throws
 * ClassCastException on its first click. Kinds 0 to 6 each have their own action. Every other
 * value, negative ones included, treats target as a YourOrderRdFragment and navigates it back.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.clip.adapter.FeedbackDelegate;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.UserHeaderView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerItemListener;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment;
import com.app.pepperfry.user.account.ui.ProfileFragment;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.your_orders.your_order_rd.ui.YourOrderRdFragment;

public final class FragmentClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                BinValidationFragment binValidationFragment = (BinValidationFragment) target;
                int i = BinValidationFragment.DEFAULT_VALUE;
                ch.qos.logback.core.pattern.util.b.m(binValidationFragment, "this$0");
                CheckoutDelegateAdapter.CheckoutInteraction checkoutInteraction = binValidationFragment.listener;
                // The tab switch to 0 happens only when a listener is attached, but the bin
                // validation is dismissed either way.
                if (checkoutInteraction != null) {
                    checkoutInteraction.onTabChanged(0);
                }
                binValidationFragment.dismissBinValidation();
                break;
            case 1:
                OrderStatusFragment2 orderStatusFragment2 = (OrderStatusFragment2) target;
                int i2 = OrderStatusFragment2.DEFAULT_INDEX;
                ch.qos.logback.core.pattern.util.b.m(orderStatusFragment2, "this$0");
                // Swaps the coupon panels: wrapperCoupon is hidden and wrapperRevealCoupon is
                // shown, both found through the fragment's view cache.
                ViewExtensionsKt.hide((ConstraintLayout) orderStatusFragment2.findViewCached(ViewIds.wrapperCoupon));
                ViewExtensionsKt.show2((ConstraintLayout) orderStatusFragment2.findViewCached(ViewIds.wrapperRevealCoupon));
                break;
            case 2:
                FeedbackDelegate feedbackDelegate = (FeedbackDelegate) target;
                int i3 = FeedbackDelegate.FeedbackViewHolder.viewType;
                ch.qos.logback.core.pattern.util.b.m(feedbackDelegate, "this$0");
                // clipInteraction is read without a null check, so it must be set before this
                // click can fire.
                feedbackDelegate.clipInteraction.onFeedbackClicked();
                break;
            case 3:
                UserHeaderView userHeaderView = (UserHeaderView) target;
                int i4 = UserHeaderView.DEFAULT_VALUE;
                ch.qos.logback.core.pattern.util.b.m(userHeaderView, "this$0");
                HamburgerItemListener hamburgerItemListener = userHeaderView.listener;
                // With no listener attached the click is dropped. Otherwise it requests the
                // my-orders hamburger action.
                if (hamburgerItemListener != null) {
                    hamburgerItemListener.onHamburgerAction(HamburgerAction.ACTION_MY_ORDER);
                    break;
                }
                break;
            case 4:
                StudioLocatorFragment studioLocatorFragment = (StudioLocatorFragment) target;
                int i5 = StudioLocatorFragment.zero;
                ch.qos.logback.core.pattern.util.b.m(studioLocatorFragment, "this$0");
                studioLocatorFragment.openCityPicker();
                break;
            case 5:
                ProfileFragment profileFragment = (ProfileFragment) target;
                int i6 = ProfileFragment.NO_ARG;
                ch.qos.logback.core.pattern.util.b.m(profileFragment, "this$0");
                // Starts the chatbot conversation through a static call on ChatbotManager, not
                // through the fragment.
                ChatbotManager.startConversation();
                break;
            case 6:
                VipProductFragment vipProductFragment = (VipProductFragment) target;
                int i7 = VipProductFragment.DEFAULT_VALUE;
                ch.qos.logback.core.pattern.util.b.m(vipProductFragment, "this$0");
                vipProductFragment.showAmountDialog(null);
                break;
            default:
                // This branch is reached for any kind not listed above. A new kind needs its own
                // case before this default, or its target will be cast to YourOrderRdFragment.
                BaseFragment yourOrderRdFragment = (YourOrderRdFragment) target;
                YourOrderRdFragment.Companion companion = YourOrderRdFragment.COMPANION;
                ch.qos.logback.core.pattern.util.b.m(yourOrderRdFragment, "this$0");
                yourOrderRdFragment.navigateBack();
                break;
        }

    }

    public FragmentClickListener(Object obj, int i) {
        // Both fields are final and set only here, so a listener's action never changes after
        // construction.
        this.kind = i;
        this.target = obj;
    }
}
