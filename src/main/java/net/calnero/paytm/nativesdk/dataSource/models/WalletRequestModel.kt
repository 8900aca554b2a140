/*
 * Wallet request that adds nothing beyond the inherited payment flow string.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
class WalletRequestModel(paymentFlow: String) : PaymentRequestModel(paymentFlow)
