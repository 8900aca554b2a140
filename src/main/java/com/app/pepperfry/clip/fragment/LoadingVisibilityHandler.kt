/*
 * Shows the fragment's pbLoading progress bar when given true and hides it when given false.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show2

class LoadingVisibilityHandler(private val f: ClipFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            show2(f.binding.pbLoading)
        } else {
            hide(f.binding.pbLoading)
        }
    }
}
