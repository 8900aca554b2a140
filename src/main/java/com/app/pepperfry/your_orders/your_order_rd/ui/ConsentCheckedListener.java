package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.your_orders.models.ConsentLabelModel;

/**
 * Labels the box with the answer's consent label of its state (yes when checked, no when not) and
 * clears the consent frame's background to transparent once the box is checked.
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
        ConsentLabelModel labels = fragment.dialogModel.getConsent();
        compound.setText(check ? labels.getYesLabel() : labels.getNoLabel());
        // Unchecking leaves the background as it is, so it stays transparent after a later uncheck.
        if(check) {
            FrameLayout consentLayout = (FrameLayout)fragment.findCachedView(ViewIds.flConsent);
            // requireContext throws IllegalStateException if the fragment is not attached.
            Context context = fragment.requireContext();

            consentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
       }
    }
}
