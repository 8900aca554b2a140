package com.app.pepperfry.omnichannel.forms.mobileverification

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest
import com.app.pepperfry.user.login.SignInResponseModel
import com.app.pepperfry.user.models.AccountStatusModel
import com.app.pepperfry.user.models.CreateUserRequest
import com.app.pepperfry.user.models.LoginRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The API interface for mobile verification operations.
 *
 * This interface covers sending OTPs, verifying mobile numbers and OTPs,
 * two-step verification and customer login.
 */
internal interface VerificationApi {

    /**
     * Sends an OTP request to the given endpoint.
     * `@Url` is used for dynamic endpoints.
     */
    @POST
    fun sendOtp(@Url url: String, @Body sendOtpRequestModel: MobileVerifyRequest): Single<RemoteResponse<Unit>>

    /**
     * Submits the entered OTP for verification.
     */
    @POST("otp/verify")
    fun verifyOtp(@Body requestModel: OtpSubmitRequest): Single<RemoteResponse<Unit>>

    /**
     * Submits the entered OTP for two-step verification during sign-in.
     */
    @POST("two-step-verification/verify")
    fun verifyTwoStep(@Body requestModel: OtpSubmitRequest): Single<RemoteResponse<SignInResponseModel>>

    /**
     *  Submits the login request for a sign-in
     */
    @POST("customers/account/login")
    fun loginCustomer(@Body requestModel: LoginRequest, @Header(
        "X-acf-sensor-data") sensorData :String): Single<RemoteResponse<SignInResponseModel>>

    /**
     * Requests verification of the user's mobile number.
     */
    @POST("mobile/verification")
    fun sendMobileVerification(@Body requestModel: CreateUserRequest): Single<RemoteResponse<AccountStatusModel>>
}
