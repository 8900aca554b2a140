/*
 * Handles a tap in the cancellation reason list. It resets the reason field's hint, then stores
 * the reason found at the tapped position in reasonsData's list as the dialog's selectedReason.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.R;
import com.app.pepperfry.your_orders.models.cancellation.CancellationReasonResponse;

public final class CancelReasonClickListener implements AdapterView.OnItemClickListener {
    public final ItemCancellationDialog dialog;

    public CancelReasonClickListener(ItemCancellationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        dialog.tilCancelReason.setHint(dialog.getString(R.string.select_reason_of_cancellation));
        // The position indexes straight into getReasons(), so the list shown must keep the same
        // order as that list.
        dialog.selectedReason = (CancellationReasonResponse.Reason) dialog.reasonsData.getReasons().get(position);
    }
}
