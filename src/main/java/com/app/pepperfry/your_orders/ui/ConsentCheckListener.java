/*
 * Once the consent box is checked, sets the consent frame's background to transparent, resolving
 * the color through the dialog's context.
 */
package com.app.pepperfry.your_orders.ui;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemCancellationDialog dialog;

    public ConsentCheckListener(ItemCancellationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemCancellationDialog itemCancellationDialog = this.dialog;
        // Unchecking the box does nothing, so the background stays as it was; nothing here
        // restores the earlier color.
        if (isChecked) {
            itemCancellationDialog.flConsent.setBackgroundColor(ContextCompat.getColor(itemCancellationDialog.context, android.R.color.transparent));
        }
    }
}
