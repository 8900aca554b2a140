/*
 * Keeps InitiateReturnFragment in step with the return reason spinner. Each selection records its
 * position on returnForm, then sets the comment hint to required or optional wording according to
 * the selected option's isCommentRequired.
 */
package com.app.pepperfry.your_orders.ui;

import android.view.View;
import android.widget.AdapterView;

import com.app.pepperfry.R;
import com.app.pepperfry.your_orders.models.ReturnReasonOption;

public final class InitiateReturnSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final InitiateReturnFragment fragment;

    public InitiateReturnSpinnerListener(InitiateReturnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.returnForm.selectedReasonPosition = position;
        // The position is saved before the null check, so it is kept even when getSelectedItem
        // returns null and the hint is left unchanged.
        ReturnReasonOption spinnerData = (ReturnReasonOption) fragment.spinner.getSelectedItem();
        if (spinnerData != null) {
            if (spinnerData.isCommentRequired())
              fragment.tilUserComment.setHint(fragment.getString(R.string.write_your_comments));
            else
                fragment.tilUserComment.setHint(fragment.getString(R.string.write_your_comments_optional));
        }
    }

    /**
     * A cleared selection changes neither the saved position nor the hint.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
