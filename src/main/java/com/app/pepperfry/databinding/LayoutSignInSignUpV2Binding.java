/*
 * Adapts the array-based binding constructor to SignInSignUpV2Binding by passing on only the first
 * view of the array.
 */
package com.app.pepperfry.databinding;

import android.view.View;

public final class LayoutSignInSignUpV2Binding extends SignInSignUpV2Binding {
    public LayoutSignInSignUpV2Binding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0]);
    }
}
