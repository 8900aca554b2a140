/*
 * Forwards the third reason box's checked state to updateReasonSelection with the
 * item_arrived_late key. Ticking adds that key to the bound item's selectedReasons, and unticking
 * removes it.
 */
package com.app.pepperfry.nps.adapter;

import android.widget.CompoundButton;

public final class ReasonThreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NpsIssueAdapter.IssueViewHolder viewHolder;

    public ReasonThreeCheckListener(NpsIssueAdapter.IssueViewHolder issueViewHolder) {
        this.viewHolder = issueViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NpsIssueAdapter.IssueViewHolder issueViewHolder = this.viewHolder;
        issueViewHolder.updateReasonSelection(z, issueViewHolder.reasonArrivedLate);
    }
}
