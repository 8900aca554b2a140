/*
 * Collect request that adds a UPI id, a nullable save flag defaulting to false, and mutable
 * polling settings; the millisecond getters recompute on each read, so the default 300 becomes
 * 300000 and 5 becomes 5000.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
class UpiCollectRequestModel(paymentFlow: String, val upiId: String, val saveVPA: Boolean? = false) : PaymentRequestModel(paymentFlow) {
    var maxPollingTime: Int = 300
    var intervalTime: Int = 5
    // Seconds converted to milliseconds
    val intervalTimeInMillis: Long
        get() = intervalTime.toLong() * 1000L
    val maxPollingTimeInMillis: Long
        get() = maxPollingTime.toLong() * 1000L
    var autoTransactionStatus: Boolean = false
    var customBankPage: Boolean = false
    var collectInterceptor: UPICollectInterceptor? = null
}
