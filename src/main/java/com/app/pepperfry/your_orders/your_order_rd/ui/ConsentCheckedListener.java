package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;

/**
 * Clears the consent frame's background to transparent once the box is checked.
 */
public final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CancelDialogFragment fragment;

    public ConsentCheckedListener(CancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compound, boolean check) {
       CancelDialogFragment fragment = this.fragment;
        int defaultIndex = CancelDialogFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // Unchecking does nothing here, so the background stays transparent after a later uncheck.
        if(check) {
            FrameLayout consentLayout = (FrameLayout)fragment.findCachedView(ViewIds.flConsent);
            // requireContext throws IllegalStateException if the fragment is not attached.
            Context context = fragment.requireContext();

            consentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
       }
    }
}
