/*
 * Reacts to a sign-in event and ignores its payload. Only when the application reports a logged-in
 * user does it hide both login prompts and then either start the redeem-cashback flow or hide the
 * price progress.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.kbase.extensions.hide

class SignInObserver(private val fragment: VipProductFragment) : (Any?) -> Unit {
    override operator fun invoke(data: Any?) {
        if (PfApplication.instance.isLoggedIn()) {
            fragment.customerReviewBinding.qnaLayout.loginPrompt.hide()
            fragment.customerReviewBinding.reviewLayout.loginPrompt.hide()
            // Without selectable options no cashback is shown, so the progress is hidden here
            // instead.
            if (fragment.hasSelectableOptions())
                fragment.showRedeemCashback()
            else {
                fragment.binding.price.priceLayout.progress.hide()
            }
        }
    }
}
