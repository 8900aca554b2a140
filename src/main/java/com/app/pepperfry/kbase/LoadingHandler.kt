/*
 * Sends loading flags to the BaseFragment loader. Subclasses may replace showLoader, but hiding
 * always uses hideLoader.
 */
package com.app.pepperfry.kbase

open class LoadingHandler(private val fragment: BaseFragment) : (Boolean) -> Unit {

    override fun invoke(showLoading: Boolean) {
        if (showLoading) showLoader() else fragment.hideLoader()
    }
    protected open fun showLoader() {
        fragment.showLoader()
    }
}
