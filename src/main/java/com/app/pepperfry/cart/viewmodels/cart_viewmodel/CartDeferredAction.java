/*
 * Runs one of several unrelated deferred UI actions, picked by the caseId given at construction.
 * Each branch casts address to the type it needs, so a caller must pair each caseId with a
 * matching object or run() throws ClassCastException. Case 0 posts the item-removed message to a
 * CartViewModel. Case 1 sends a payment fragment to order status or hides its loader. Case 2 shows
 * a tooltip popup below its anchor, and any other value calls s3 on the given object.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.checkoutNew.fragment.CheckoutBaseFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.app.pepperfry.tooltip.TooltipPopup;

public final class CartDeferredAction implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0, 1 and 2 falls to the default branch.
     */
    public final int caseId;
    /**
     * Target of the action; the runtime type it must have depends on caseId.
     */
    public final Object address;

    public CartDeferredAction(Object view, int callback) {
        this.caseId = callback;
        this.address = view;
    }

    @Override
    public final void run() {
        Object result = null;
        switch (this.caseId) {
            case 0:
                CartViewModel cartViewModel = (CartViewModel) this.address;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                Context applicationContext = PfApplication.instance.getApplicationContext();
                // Same message as CartRemovalRunnable case 0: the key "remove_from_cart" is always
                // sent, but the text is null when the application context is null, so observers
                // must accept a null text.
                cartViewModel.messages.postValue(new kotlin.Pair<>("remove_from_cart", applicationContext != null ? applicationContext.getString(R.string.item_removed_from_cart) : null));
                break;
            case 1:
                // The cast is to CheckoutPaymentFragment although only CheckoutBaseFragment
                // members are used, so any other subclass fails here.
                CheckoutBaseFragment checkoutFragment = (CheckoutPaymentFragment) this.address;
                ch.qos.logback.core.pattern.util.b.m(checkoutFragment, "this$0");
                String orderId = checkoutFragment.getCheckoutViewModel().getOrderId();
                // With an order id the order status screen opens and result becomes non-null,
                // which leaves the loader alone.
                if (orderId != null) {
                    checkoutFragment.openOrderStatus(orderId, false, false, null);
                    result = kotlin.Unit.INSTANCE;
                }
                // result stays null only when there is no order id, and that is the one path that
                // hides the loader.
                if (result == null) {
                    checkoutFragment.hideLoader();
                }
                break;
            case 2:
                TooltipPopup tooltipPopup = (TooltipPopup) this.address;
                // On API 24 and above the popup is placed in window coordinates at x 0 and y =
                // anchor top plus anchor height. For example, an anchor at y 300 with height 48
                // gives y 348, just below it. Older versions fall back to showAsDropDown.
                if (Build.VERSION.SDK_INT >= 24) {
                    int[] location = new int[2];
                    tooltipPopup.anchorView.getLocationInWindow(location);
                    PopupWindow popupWindow = tooltipPopup.popupWindow;
                    // Requires the anchor's context to be an Activity, since its window's decor
                    // view is the parent for showAtLocation.
                    Activity activity = (Activity) tooltipPopup.anchorView.getContext();
                    View decorView = activity.getWindow().getDecorView();
                    popupWindow.showAtLocation(decorView, 0, 0, tooltipPopup.anchorView.getHeight() + location[1]);
                } else {
                    tooltipPopup.popupWindow.showAsDropDown(tooltipPopup.anchorView);
                }
                break;
            default:
                // Reached by any caseId outside 0 to 2.
                com.facebook.login.j loginFragment = (com.facebook.login.j) this.address;
                com.facebook.login.j.a_2 loginCompanion = com.facebook.login.j.O;
                ch.qos.logback.core.pattern.util.b.m(loginFragment, "this$0");
                loginFragment.s3();
                break;
        }
    }
}
