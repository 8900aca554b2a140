/*
 * Value-compared holder of mid, token, OTP and trace id strings.
 */
package net.calnero.paytm.nativesdk.dataSource.models

data class ValidateOTPDetails(
    val mid: String,
    val token: String,
    val otp: String,
    val traceId: String
)
