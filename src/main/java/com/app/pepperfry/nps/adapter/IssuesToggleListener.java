/*
 * Handles the fourth reason box. It records the item-issue reason through updateReasonSelection,
 * then either shows the clIssues chip group or empties selectedIssues and hides the group.
 * NpsIssueAdapter attaches a new instance on every bind.
 */
package com.app.pepperfry.nps.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.nps.model.NpsItemModel;

import java.util.ArrayList;

public final class IssuesToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final NpsIssueAdapter.IssueViewHolder viewHolder;
    public final View rootView;

    public IssuesToggleListener(NpsIssueAdapter.IssueViewHolder issueViewHolder, View view) {
        this.viewHolder = issueViewHolder;
        this.rootView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        NpsIssueAdapter.IssueViewHolder issueViewHolder = this.viewHolder;
        View view = this.rootView;
        String str = issueViewHolder.reasonItemIssue;
        issueViewHolder.updateReasonSelection(z, str);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.clIssues);
        if (z) {
            NpsItemModel npsItemModel = issueViewHolder.item;
            // selectedIssues is created only while it is still null, so chips picked earlier
            // survive a re-tick. toggleIssue ignores chip clicks until this list exists.
            if ((npsItemModel == null ? null : npsItemModel.selectedIssues) == null && npsItemModel != null) {
                npsItemModel.selectedIssues = new ArrayList<>();
            }
            ViewExtensionsKt.show2(constraintLayout);
            return;
        }
        NpsItemModel npsItemModel2 = issueViewHolder.item;
        if (npsItemModel2 != null) {
            ArrayList<String> arrayList = npsItemModel2.selectedIssues;
            if (arrayList != null) {
                // The list is cleared in place rather than set to null, so a later tick reuses the
                // same list.
                arrayList.clear();
            }
        }
        ViewExtensionsKt.hide(constraintLayout);
    }
}
