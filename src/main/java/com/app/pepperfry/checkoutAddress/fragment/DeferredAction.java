/*
 * A Runnable whose caseId chooses the work. Case 0 shows the address view model's progress for an
 * add-address fragment. Any other case sets LmsTracker's screen-visit source to a
 * ClpScreenVisitAnalyticsSource built from the target string.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.lms.LmsTracker;
import com.app.pepperfry.lms.models.screenvisit.ClpScreenVisitAnalyticsSource;

public final class DeferredAction implements Runnable {
    public final int caseId;
    public final Object target;

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) target;
                b.m(addNewAddressFragment, "this$0");
                addNewAddressFragment.getAddressViewModel().showProgress();
                return;
            default:
                // Here the target must be a String, or the cast throws ClassCastException.
                String str = (String) target;
                LmsTracker.INSTANCE.setScreenVisitSource(new ClpScreenVisitAnalyticsSource(str));
                return;
        }
    }

    public DeferredAction(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }
}
