/*
 * Response subclass whose single flag reports validity and is compared by value.
 */
package net.calnero.paytm.nativesdk.dataSource.models

data class VPAValidateResponse(val isValid: Boolean) : Response()
