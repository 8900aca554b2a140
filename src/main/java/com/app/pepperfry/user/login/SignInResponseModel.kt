/*
 * Holds the JSON reply that UserAccountApi.verifyOtp returns, mapped by Gson from the snake_case
 * keys named in each annotation.
 */
package com.app.pepperfry.user.login

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON stay false or null.
 */
data class SignInResponseModel(
    @SerializedName("is_2sv_enabled")
    val is2svEnabled: Boolean = false,
    @SerializedName("otp_header")
    val otpHeader: String? = null,
    @SerializedName("user_data")
    val userData: UserModel? = null,
    @SerializedName("otp_sent")
    val isOtpSent: Boolean = false,
    @SerializedName("otp_message")
    val otpMessage: String? = null,
    @SerializedName("enable_resend")
    val enableResend: Boolean = false,
    @SerializedName("new_user")
    val newUser : Boolean = false
)
