/*
 * Gson models for the account endpoints. The request bodies cover link verification, password
 * reset and change, profile update, sign-up and OTP login. The replies carry a verification state,
 * a profile image URL and a cart count. Each JSON key comes from its @SerializedName, and the two
 * subclasses add no fields, so they serialize with their parent's keys.
 */
package com.app.pepperfry.user.models

import com.app.pepperfry.your_orders.models.JsonParcelable
import com.app.pepperfry.your_orders.models.ParcelJson
import com.google.gson.annotations.SerializedName

/** Verification state shown by AccountStatusFragment; [value] is the headline text or contact. */
data class AccountStatusModel(
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("status") val status: String? = null
) : JsonParcelable() {
    /**
     * A getter over value with no backing field, so Gson neither reads nor writes it.
     */
    val message: String? get() = value

    companion object {
        @JvmField val CREATOR = ParcelJson.creator(AccountStatusModel::class.java)
    }
}

data class VerifyLinkRequest(@SerializedName("token") val token: String?)

data class ResetPasswordRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("password") val password: String
)

open class UpdatePasswordRequest(
    @SerializedName("old_password") val oldPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("confirm_password") val confirmPassword: String
)

class ChangePasswordRequest(oldPassword: String, newPassword: String, confirmPassword: String) :
    UpdatePasswordRequest(oldPassword, newPassword, confirmPassword)

open class UpdateCustomerRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("otp_token") val otpToken: String?
)

class UpdateProfileRequest(name: String?, mobile: String?, otpToken: String?) :
    UpdateCustomerRequest(name, mobile, otpToken)

data class ProfileImageResponse(@SerializedName("url") val url: String?) {
    /**
     * Same as url, and not a JSON key.
     */
    val imageUrl: String? get() = url
}

data class CreateUserRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("two_step_verification") val twoStepVerification: Boolean
)

data class LoginRequest(
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("from_page") val fromPage: String?,
    @SerializedName("buy_now") val buyNow: Boolean
)

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and a reply without
 * cart_count leaves the count at 0.
 */
data class UserCartModel(@SerializedName("cart_count") val cartCount: Int = 0)
