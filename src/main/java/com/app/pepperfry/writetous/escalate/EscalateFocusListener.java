/*
 * Validates the escalation form's order id when its field loses focus. It reads the trimmed text
 * of the cached order id view from the fragment it holds and passes that text to the fragment's
 * validateOrderId. Gaining focus does nothing.
 */
package com.app.pepperfry.writetous.escalate;

import android.view.View;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class EscalateFocusListener implements View.OnFocusChangeListener {

    public final WriteToUsEscalateFragment activity;

    public EscalateFocusListener(WriteToUsEscalateFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        b.m(activity, "this$0");

        if (!hasFocus) {
            PfEditText wtuOrderId = (PfEditText) activity.findCachedView(ViewIds.wtuOrderId);
            b.l(wtuOrderId, "wtuOrderId");
            activity.validateOrderId(ViewExtensionsKt.getTrimmedText(wtuOrderId));
        }
    }
}
