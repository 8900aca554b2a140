/*
 * Base request model; each subclass below forwards its payment flow string through this
 * constructor.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
open class PaymentRequestModel(
    val paymentFlow: String
)
