/*
 * Push request with a UPI id plus bank and merchant JSON; custom collect polling defaults to off.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
class UpiPushRequestModel(
    paymentFlow: String,
    val upiId : String,
    val bankAccountJson : String,
    val merchantDetailsJson : String,
    val enableCollectCustomPolling : Boolean = false
) : PaymentRequestModel(paymentFlow)
