/*
 * Holds a UPI id with bank account JSON and extends no request base.
 */
package net.calnero.paytm.nativesdk.dataSource.models

import androidx.annotation.Keep

@Keep
class UpiDataRequestModel(
    val upiId : String,
    val bankAccountJson : String
)
