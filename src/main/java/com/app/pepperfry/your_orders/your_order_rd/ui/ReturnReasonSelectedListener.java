/*
 * Handles a tap on a return reason in InitiateReturnFragment. It puts back the reason spinner's
 * grey border and down arrow, and stores the reason found at the tapped position of the list given
 * at construction. It then sets the comment field's hint to required or optional wording and
 * enables the submit button. The given list must match the spinner's entries position for
 * position.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.MaterialSpinner;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.your_orders.models.ReturnReason;

import java.util.ArrayList;

public final class ReturnReasonSelectedListener implements AdapterView.OnItemClickListener {

    public final InitiateReturnFragment fragment;
    /**
     * Indexed directly by the tapped position in onItemClick, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList<ReturnReason> returnReasons;

    public ReturnReasonSelectedListener(InitiateReturnFragment fragment, ArrayList<ReturnReason> returnReasonData) {
        this.fragment = fragment;
        this.returnReasons =  returnReasonData;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
      InitiateReturnFragment fragment = this.fragment;
        ArrayList returnReasonData = this.returnReasons;
        int defaultIndex = InitiateReturnFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        ch.qos.logback.core.pattern.util.b.m(returnReasonData, "$returnReasonData");
        Drawable arrowDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_arrow_down_black);
        ((MaterialSpinner)fragment.findCachedViewById(ViewIds.spinner_return_reason)).setBackgroundResource(R.drawable.border_color_grey);
        // Starts true and is cleared when the chosen entry is null or its reason doesn't require a
        // comment. For example, a null entry gets the optional hint.
        boolean commentRequired = true;
        ((MaterialSpinner)fragment.findCachedViewById(ViewIds.spinner_return_reason)).setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, arrowDrawable, (Drawable)null);
        fragment.selectedReason = (ReturnReason)returnReasonData.get(position);
        if(fragment.selectedReason == null || !fragment.selectedReason.isCommentRequired()) {
         commentRequired = false;
        }

        if(commentRequired) {
            ((AppCompatEditText)fragment.findCachedViewById(ViewIds.etReturnComment)).setHint((CharSequence)fragment.getString(R.string.write_your_comments));
        } else {
         ((AppCompatEditText)fragment.findCachedViewById(ViewIds.etReturnComment)).setHint((CharSequence)fragment.getString(R.string.write_your_comments_optional));
        }

        // Enabled on every tap, a null entry included, because the check above only picks the
        // hint.
        ViewExtensionsKt.setButtonEnabled((PfButton)fragment.findCachedViewById(ViewIds.btnReturnSubmit), true);
    }
}
