/*
 * Rebuilds the host's options menu on every toggle and calls the callback with the payload only
 * when the value is true.
 */
package com.app.pepperfry.kbase

class FragmentToggleHandler(private val fragment: PFBaseFragment, private val callback: (Boolean?, Any?) -> Unit, private val payload: Any?) : (Boolean) -> Unit {
    override fun invoke(toggleValue: Boolean) {
        fragment.activity?.invalidateOptionsMenu()
        if (toggleValue) {
            callback.invoke(toggleValue, payload)
        }
    }
}
