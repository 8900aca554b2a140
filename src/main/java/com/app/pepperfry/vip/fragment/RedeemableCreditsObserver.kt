/*
 * Handles the redeemable-credits response for the product screen. The model is stored on the
 * fragment, and for a signed-in user (userId above zero) the price layout shows either a
 * congratulations view with the credit-adjusted amount or a sorry view. The progress indicator is
 * always hidden after a one-second main-thread delay, and the product id is added to PfStore's
 * viewed ids.
 */
package com.app.pepperfry.vip.fragment

import android.os.Handler
import android.os.Looper
import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setHtmlTextCompat
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel

class RedeemableCreditsObserver(private val fragment: VipProductFragment) :
    (RedeemableCreditsResponseModel) -> Unit {
    override operator fun invoke(data: RedeemableCreditsResponseModel) {
        // This is stored first because the amounts below are read back through
        // fragment.redeemableCredits rather than from data.
        fragment.redeemableCredits = data
        if (PfStore.getInstance().userId > 0) {
            // A null credits value skips both branches and leaves the success and failure views as
            // they were.
            data.getRedeemableCredits()?.run {
                if (toInt() > 0) {
                    fragment.binding.price.priceLayout.successView.show()
                    fragment.binding.price.priceLayout.failureView.hide()
                    fragment.binding.price.priceLayout.tvAmountCongratulations.setHtmlTextCompat(
                        fragment.context?.getString(
                            R.string.vip_redeem_congratulations,
                            formatPriceString(fragment.redeemableCredits?.getRedeemableCredits().toString())
                        )
                    )
                    // Price times quantity, minus the redeemable credits
                    fragment.binding.price.priceLayout.tvAmount.setTextIfNotEmpty(
                        formatPriceString(
                            fragment.redeemableCredits?.getRedeemableCredits()?.toInt()?.let { it1 ->
                                fragment.productDetails?.getPrice()?.times(
                                    fragment.quantity
                                )?.minus(
                                    it1
                                )
                            }.toString()
                        )
                    )
                } else {
                    fragment.binding.price.priceLayout.successView.hide()
                    fragment.binding.price.priceLayout.failureView.show()
                    fragment.binding.price.priceLayout.tvResult.setHtmlTextCompat(fragment.context?.getString(R.string.vip_redeem_sorry))
                }
            }
        } else {
            // Signed-out users get no credits view; the progress is hidden right away here and
            // again by the delayed post.
            fragment.binding.price.priceLayout.progress.hide()
        }

        // This runs for every response, so the progress is also hidden one second later in the
        // success and sorry cases.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            fragment.binding.price.priceLayout.progress.hide()
        }, 1000)

        // The id is added on every response, whether or not the user is signed in.
        PfStore.getInstance().viewedProductIds.add(fragment.productDetails?.getProductId().toString())
    }
}
