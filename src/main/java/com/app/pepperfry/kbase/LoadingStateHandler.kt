/*
 * Loading observer for PFBaseFragment. True shows the overlay only while the fragment is added to
 * a PFBaseActivity, false calls dismissLoader, and subclasses may replace showLoader.
 */
package com.app.pepperfry.kbase

import com.app.pepperfry.common.base.ui.PFBaseActivity

open class LoadingStateHandler(private val fragment: PFBaseFragment) : (Boolean) -> Unit {

    override fun invoke(showLoading: Boolean) {
        if (showLoading) showLoader() else fragment.dismissLoader()
    }

    open fun showLoader() {
        @Suppress("SENSELESS_COMPARISON")
        if (fragment.activity != null && fragment.isAdded && fragment.activity is PFBaseActivity) {
            (fragment.activity as PFBaseActivity).showLoadingOverlay()
        }
    }
}
