package com.app.pepperfry.checkout.fragment;

import com.app.pepperfry.common.base.ui.BaseFragment;

/**
 * Base of the order result screens: the host listener that takes the user back to shopping, and
 * an action held back until the screen is ready to run it.
 */
public abstract class OrderStatusFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    public static final int INIT_STATE = 0;

    /** Takes the user back to shopping; fromBuyNow tells a buy-now order from a cart order. */
    public interface NavigationListener {
        void continueShopping(boolean fromBuyNow);
    }

    public NavigationListener navigationListener;
    private Runnable pendingAction;

    public final void setPendingAction(Runnable action) {
        this.pendingAction = action;
    }

    /** Runs the held-back action once, if there is one. */
    public final void runPendingAction() {
        Runnable action = this.pendingAction;
        this.pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
