/*
 * Adapts the array-based binding constructor to IncludedOtpLayoutBinding by passing on only the
 * first view of the array.
 */
package com.app.pepperfry.databinding;

import android.view.View;

public final class LayoutOtpVerificationV2Binding extends IncludedOtpLayoutBinding {
    public LayoutOtpVerificationV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0]);
    }
}
