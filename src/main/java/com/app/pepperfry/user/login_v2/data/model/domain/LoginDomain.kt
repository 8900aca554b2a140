package com.app.pepperfry.user.login_v2.data.model.domain

import java.io.Serializable

/** The account a sign-in or sign-up returns. */
data class AccountInfo(
    val id: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val profileImageUrl: String? = null,
    val gdpr: String? = null,
    val amclClientId: String? = null
) : Serializable {
    /** The full name, as the login steps prefill it. */
    val name: String? get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
    val mobile: String? get() = mobileNumber
}

/** A server error code (PRO_NEW, PRO_COM, PRO_MUL, PRO_MNE...) with its message. */
data class ErrorDetails(val code: String? = null, val message: String? = null) : Serializable

/** One email the user can pick when several accounts match. */
data class EmailOption(
    val address: String? = null,
    val isPreferred: Boolean? = null,
    val enabled: Boolean = true
) : Serializable

/** Outcome of an OTP send (email or mobile). */
data class EmailState(
    val isSuccess: Boolean = false,
    val message: String? = null,
    val resendOtp: Boolean = false,
    val isRegistered: Boolean = false
) {
    val isNotRegistered: Boolean get() = !isRegistered
    // The names the sign-in screen reads.
    val isValid: Boolean get() = isSuccess
    val isNewUser: Boolean get() = !isRegistered
}

/** Outcome of an OTP validation. */
data class LoginResponse(
    val success: Boolean? = null,
    val error: ErrorDetails? = null,
    val message: String? = null,
    val title: String? = null,
    val provider: String? = null,
    val account: AccountInfo? = null,
    val isExistingUser: Boolean? = null,
    val emailOptions: List<EmailOption>? = null,
    val isInvalidOtp: Boolean? = null,
    val isOtpExpired: Boolean? = null
)

/** Outcome of a social sign-in. */
data class AuthState(
    val provider: String? = null,
    val accountInfo: AccountInfo? = null,
    val errorDetails: ErrorDetails? = null,
    val message: String? = null
)

/** Outcome of a details, link or add-mobile request. */
open class AuthResult(
    val success: Boolean? = null,
    val error: ErrorDetails? = null,
    val account: AccountInfo? = null,
    val message: String? = null,
    val isError: Boolean? = null,
    val isValidationError: Boolean? = null,
    val isExistingAccount: Boolean? = null,
    val mobileError: Boolean? = null,
    val emailError: Boolean? = null
) {
    // The names the sign-up screen reads.
    val errorDetails: ErrorDetails? get() = error
    val accountInfo: AccountInfo? get() = account
}

/** The details a completed sign-up returns; read where an AuthResult is expected. */
class UserDetails(
    success: Boolean? = null,
    error: ErrorDetails? = null,
    account: AccountInfo? = null,
    message: String? = null,
    isError: Boolean? = null,
    isValidationError: Boolean? = null,
    isExistingAccount: Boolean? = null
) : AuthResult(success, error, account, message, isError, isValidationError, isExistingAccount)
