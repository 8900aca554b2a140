/*
 * Shows each non-null message as a fragment toast; null is ignored.
 */
package com.app.pepperfry.vip.fragment

class ImageUploadErrorObserver(private val fragment: VipProductFragment) :
    (String?) -> Unit {
    override operator fun invoke(data: String?) {
        data?.let {
            fragment.showToast(data)
        }
    }
}
