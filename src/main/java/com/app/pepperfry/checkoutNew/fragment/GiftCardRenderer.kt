/*
 * Applies a gift-card result event to the fragment's selected payment option and then continues
 * payment. The first half of the pair, when present, saves card details to prefs and replaces the
 * option's gift cards. The second half is a status key and message that decide the banner shown.
 * Nothing happens without a selected option.
 */
package com.app.pepperfry.checkoutNew.fragment

import com.app.pepperfry.R
import com.app.pepperfry.checkoutNew.model.GiftCardMessage
import com.app.pepperfry.giftcard.model.PaymentSummaryModel

internal class GiftCardRenderer(private val fragment: CheckoutPaymentFragment) :
    (Pair<PaymentSummaryModel?, Pair<String, String>?>) -> Unit {
    override fun invoke(event: Pair<PaymentSummaryModel?, Pair<String, String>?>) {
        fragment.getPaymentTool()?.let { option ->
            event.first?.let {
                fragment.prefs.gcCardDetails = it.gcCardDetails
                option.giftCards = it.giftcards
            }
            event.second?.let {
                // The success and error keys differ only in colours; any other key, or a null
                // second half, clears the message.
                when (it.first) {
                    "gift_card_success" -> {
                        option.giftCardMessage = GiftCardMessage(
                            message = it.second,
                            messageTextColor = R.color.green_1,
                            messageBgColor = R.color.payment_success_bg,
                            timeToHide = 5000
                        )
                    }
                    "gift_card_error" -> {
                        option.giftCardMessage = GiftCardMessage(
                            message = it.second,
                            messageTextColor = R.color.error_dark_red,
                            messageBgColor = R.color.payment_error_bg,
                            timeToHide = 5000
                        )
                    }
                    else -> option.giftCardMessage = null
                }
            } ?: run { option.giftCardMessage = null }
            // isRetryingGiftCard acts as a one-shot flag: when it is set, this event skips
            // proceedToPay and resets the flag to false, so the next event pays again.
            if(!fragment.isRetryingGiftCard) fragment.proceedToPay(fragment.getPaymentTool()) else fragment.isRetryingGiftCard = false
        }
    }
}
