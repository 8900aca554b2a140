package com.app.pepperfry.omnichannel.forms.mobileverification

/** Handles the verification status as a callback. */
class VerificationStatusHandler(private val owner: MobileVerificationFragment, private val label: String)
    : (Boolean) -> Unit
{
    // Only a verified result leaves the screen; listeners hear the current mobile either way.
    override fun invoke(verified : Boolean) {
        if (verified) {
            owner.navigateBack(); // Go back to the previous screen.
        }
        owner.listener?.onMobileChanged(owner.mobile)
        if (verified) {
            owner.listener?.onCredentialsVerified(label, owner.mobile)
        }
    }
}
