package com.app.pepperfry.omnichannel.forms.mobileverification

import com.app.pepperfry.user.login.ui.AccountStatusFragment
import com.app.pepperfry.user.models.AccountStatusModel

/**
 * Handles the result of account verification.
 *
 * Depending on the [twoStepVerification] flag, it either shows an account status
 * fragment or a toast message and navigates back.
 */
internal class VerificationResultHandler(private val owner: MobileVerificationFragment
) : (AccountStatusModel) -> Unit
{
    // Two-step verification finishes here with a toast; any other verification keeps this screen
    // and shows the account status over it.
    override fun invoke(result : AccountStatusModel) {
        if (owner.twoStepVerification) { // This is a two-step verification.
            owner.showToast(result.message) // Show the message.
            owner.navigateBack() // Go back to the previous screen.
        } else {
            // For general verification, show the account status fragment.
            val f =
                AccountStatusFragment.Companion.newInstance(result)
            // The dialog goes on the child manager under this fragment's own tag.
            f.show(owner.childFragmentManager, owner.getTag())
        }
    }
}
