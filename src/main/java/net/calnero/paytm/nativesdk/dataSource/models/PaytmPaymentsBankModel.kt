/*
 * Payments bank request that carries a PIN along with the inherited payment flow.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
class PaytmPaymentsBankModel(val pin : String,paymentFlow: String) : PaymentRequestModel(paymentFlow)
