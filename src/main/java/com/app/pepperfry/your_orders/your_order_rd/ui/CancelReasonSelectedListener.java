/*
 * Handles a tap on a cancellation reason in CancelDialogFragment. It puts back the reason
 * spinner's grey border and down-arrow drawable, hides the error text, and stores the tapped
 * reason in the fragment's selectedReason. The tapped position indexes the dialog model's
 * cancellation-reason list, so the spinner's entries must follow that list's order.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.CancelDialogModel;
import com.app.pepperfry.your_orders.models.ItemCancellationReason;

import java.util.ArrayList;

public final class CancelReasonSelectedListener implements AdapterView.OnItemClickListener {

    public final CancelDialogFragment fragment;

    public CancelReasonSelectedListener(CancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CancelDialogFragment fragment = this.fragment;
        int defaultIndex = CancelDialogFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        // This drawable goes in the right-hand compound slot below, and the left, top and bottom
        // slots are cleared.
        Drawable arrowDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_arrow_down_black);
        ((MaterialSpinner)fragment.findCachedView(ViewIds.msCancelReason)).setBackgroundResource(R.drawable.border_color_grey);
        ((MaterialSpinner)fragment.findCachedView(ViewIds.msCancelReason)).setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, arrowDrawable, (Drawable)null);
        ViewExtensionsKt.hide((PfTextView)fragment.findCachedView(ViewIds.tvError));
        CancelDialogModel dialogModel = fragment.dialogModel;
        ArrayList<ItemCancellationReason> reasons;
        if(dialogModel != null) {
            reasons = dialogModel.getCancellationReasons();
        } else {
            reasons = null;
        }
        ch.qos.logback.core.pattern.util.b.k(reasons);
        // position must fall inside the reasons list, or get throws IndexOutOfBoundsException.
        fragment.selectedReason = reasons.get(position);
    }
}
