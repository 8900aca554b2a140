/*
 * Data class of four strings, compared by value through the generated equals.
 */
package net.calnero.paytm.nativesdk.dataSource.models

data class SendOTPDetails(
    val mid: String,
    val token: String,
    val mobileNumber: String,
    val traceId: String
)
