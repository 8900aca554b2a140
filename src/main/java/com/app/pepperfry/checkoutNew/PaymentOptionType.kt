/*
 * Names the payment methods. @Keep preserves the constant names from shrinking.
 */
package com.app.pepperfry.checkoutNew

import androidx.annotation.Keep

@Keep
enum class PaymentOptionType {
    DEBIT_CARD,
    CREDIT_CARD,
    CREDIT_CARD_EMI,
    CARDLESS,
    UPI,
    NET_BANKING,
    GIFT_CARD,
    WALLET
}
