/*
 * One checked-change listener serves two screens, with caseId choosing the branch. Case 0 links a
 * checkout toggle to the billing address group and to the saved billing address. Any other caseId
 * passes the checked state, together with the holder's reasonArrivedDamaged value, to an NPS issue
 * view holder's updateReasonSelection.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.widget.CompoundButton;

import androidx.constraintlayout.widget.Group;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.nps.adapter.NpsIssueAdapter;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Value 0 selects the checkout branch. Any other value selects the NPS view holder branch.
     */
    public final int caseId;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (caseId) {
            case 0:
                CheckoutAddressFragment checkoutFragment = (CheckoutAddressFragment) target;
                int defaultIndex = CheckoutAddressFragment.DEFAULT_INDEX;
                b.m(checkoutFragment, "this$0");
                // Nothing happens until billingAddressLiveData holds a model.
                CoAddressModel addressModel = checkoutFragment.getViewModel6().billingAddressLiveData.getValue();
                if (addressModel != null) {
                    // With a shipping address present, checking sets the billing group to GONE (8)
                    // and unchecking sets it to VISIBLE (0).
                    if (addressModel.getShippingAddress() != null) {
                        ((Group) checkoutFragment.findChildView(ViewIds.groupBillingAddress)).setVisibility(z ? 8 : 0);
                    }
                    // Checked with a differing billing address: load the shipping address instead
                    if (addressModel.getShippingAddress() != null && addressModel.getBillingAddress() != null && !kotlin.text.StringsKt.equals(addressModel.getBillingAddress().getEntityId(), addressModel.getShippingAddress().getEntityId(), false) && z) {
                        // Example: billing id 12, shipping id 15, box checked gives
                        // saveAddressEntity("1", "15", buyNow, false, false). Ids are compared
                        // case-sensitively. Equal ids, an unchecked box or a null shipping id save
                        // nothing.
                        String id = addressModel.getShippingAddress().getEntityId();
                        if (id != null) {
                            checkoutFragment.getViewModel6().saveAddressEntity("1", id, checkoutFragment.buyNow, false, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Default branch: the target must be an NpsIssueAdapter.IssueViewHolder.
                NpsIssueAdapter.IssueViewHolder issueViewHolder = (NpsIssueAdapter.IssueViewHolder) target;
                int viewType = NpsIssueAdapter.IssueViewHolder.viewType;
                b.m(issueViewHolder, "this$0");
                issueViewHolder.updateReasonSelection(z, issueViewHolder.reasonArrivedDamaged);
                return;
        }
    }

    public CheckedChangeDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
