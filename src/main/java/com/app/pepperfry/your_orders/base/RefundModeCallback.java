package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.your_orders.ui.RefundModeSelectionFragment;

/** Refund mode listener that reports the confirmed mode through the presenter's view. */
public final class RefundModeCallback implements RefundModeSelectionFragment.Listener {
    public final OrderActionPresenter presenter;

    public RefundModeCallback(final OrderActionPresenter presenter) {
        this.presenter = presenter;
    }
}
