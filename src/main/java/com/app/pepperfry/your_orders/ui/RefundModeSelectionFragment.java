package com.app.pepperfry.your_orders.ui;

import androidx.fragment.app.Fragment;

/**
 * Lets the user pick how a refund is paid. Its confirm button pops the screen and then tells the
 * listener (when one is set).
 */
public class RefundModeSelectionFragment extends Fragment {

    /** The refund mode row checked when the screen opens. */
    public static final int DEFAULT_POSITION = 0;

    public Listener listener;

    /** Told once a refund mode is confirmed. */
    public interface Listener {
    }
}
