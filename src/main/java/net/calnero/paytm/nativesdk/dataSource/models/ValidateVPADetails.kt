/*
 * Value-compared holder of mid, token, VPA and trace id strings.
 */
package net.calnero.paytm.nativesdk.dataSource.models

data class ValidateVPADetails(
    val mid: String,
    val token: String,
    val vpa: String,
    val traceId: String
)
