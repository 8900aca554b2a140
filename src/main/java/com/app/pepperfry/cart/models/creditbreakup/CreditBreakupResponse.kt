package com.app.pepperfry.cart.models.creditbreakup

import com.google.gson.annotations.SerializedName

/** Each wallet bucket is one row of the credit breakup list. */
typealias WalletBucketsItem = CreditBreakupItem

/** How the wallet credit used on the cart splits into buckets, with a note under the list. */
class CreditBreakupResponse(
    @SerializedName("credit_amount_breakup") val creditAmountBreakup: String? = null,
    @SerializedName("note") val note: Note? = null,
    @SerializedName("wallet_buckets") val walletBuckets: List<CreditBreakupItem>? = null
) {
    class Note(
        @SerializedName("please_note") val pleaseNote: String? = null,
        @SerializedName("content") val content: String? = null
    )
}

/** One bucket: title, amount with its sign prefix, and type ("wallet_total" for the total row). */
data class CreditBreakupItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("prefix") val prefix: String? = null,
    @SerializedName("type") val type: String? = null
)
