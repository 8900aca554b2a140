/*
 * Applies OTP verification results to EditAccountFragment, working directly on its views and
 * helpers.
 */
package com.app.pepperfry.user.account.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.Resource
import kotlinx.android.synthetic.main.fragment_edit_account.*

// Handles the result of the OTP verification request.
class OtpVerifyCallback(private val owner: EditAccountFragment) : (Resource<*>) -> Unit {
    // Loading states are ignored. A success while not editing means the old number was verified,
    // so the field opens for a new one. A success while editing locks the new number, shows the
    // edit icon, tints the row grey and refreshes Save, which stays on because mobileEditing is
    // still true. A failure shows the message and tints every digit field as an error.
    override fun invoke(resource: Resource<*>) {
        if (!resource.isLoading) {
            if (resource.isSuccessWithData()) {
                owner.tvError.hide()
                if (!owner.mobileEditing) {
                    owner.setOtpViewsVisible(false)
                    owner.enableMobileEdit()
                } else {
                    owner.etMobile.isEnabled = false
                    owner.edtMobile.show()

                    owner.tvVerifyMobile.hide()
                    owner.setOtpViewsVisible(false)
                    owner.llMobile.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(owner.llMobile.context, R.color.gray_2)
                    )
                    owner.updateSaveButton()
                }
            } else {
                resource.message?.let(owner::showOtpError)
                owner.tintOtpFields(true)
            }
        }
    }
}
