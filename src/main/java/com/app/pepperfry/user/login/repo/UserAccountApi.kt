/*
 * Declares the Retrofit endpoints for account, password, OTP, two-step verification and profile
 * image calls, each returning an RxJava Single that emits one parsed body or an error. Relative
 * paths resolve against the Retrofit instance's base URL, while postToUrl and getFromUrl take the
 * URL through @Url instead. Most calls wrap their body in RemoteResponse. verifyOtp and
 * verifyOtpLogin post different request types to the same otp/verify path and expect different
 * payloads.
 */
package com.app.pepperfry.user.login.repo

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpVerifyRequest
import com.app.pepperfry.user.account.model.MyAccountModel
import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel
import com.app.pepperfry.user.account.model.TwoStepVerificationModel
import com.app.pepperfry.user.account.model.UserUpdateResponseModel
import com.app.pepperfry.user.login.SignInResponseModel
import com.app.pepperfry.user.login.WhatsappSuccessResponse
import com.app.pepperfry.user.models.AccountStatusModel
import com.app.pepperfry.user.models.ProfileImageResponse
import com.app.pepperfry.user.models.ResetPasswordRequest
import com.app.pepperfry.user.models.UpdateCustomerRequest
import com.app.pepperfry.user.models.UpdatePasswordRequest
import com.app.pepperfry.user.models.VerifyLinkRequest
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UserAccountApi {

    @GET("customers/account")
    fun getCustomerAccount(): Single<RemoteResponse<MyAccountModel>>

    /**
     * Unit as the payload means no data object is declared for the reply; callers get only the
     * RemoteResponse wrapper.
     */
    @POST("customers/account/update-password")
    fun updatePassword(
            @Body requestModel: UpdatePasswordRequest
    ): Single<RemoteResponse<Unit>>

    /**
     * Send to OTP for authentication
     */
    @POST("otp/get")
    fun sendOtp(
            @Body sendOtpRequestModel: MobileVerifyRequest
    ): Single<RemoteResponse<Unit>>

    /**
     * Send to OTP for authentication
     */
    @POST
    fun postToUrl(
        @Url url: String,
        @Body sendOtpRequestModel: MobileVerifyRequest
    ): Single<RemoteResponse<Unit>>

    @POST("account/verification/link")
    fun verifyLink(
            @Body verifyLinkRequestModel: VerifyLinkRequest
    ): Single<RemoteResponse<Unit>>

    /**
     * Verify Phone number using OTP
     */
    @POST("otp/verify")
    fun verifyOtp(
        @Body requestModel: OtpVerifyRequest
    ): Single<RemoteResponse<SignInResponseModel>>

    /**
     * Verify Phone number using OTP
     */
    @POST("otp/verify")
    fun verifyOtpLogin(
        @Body requestModel: OtpSubmitRequest
    ): Single<RemoteResponse<WhatsappSuccessResponse>>

    /**
     * Unlike the other calls, the result is wrapped in a Retrofit Response, so the HTTP status and
     * headers stay visible beside the parsed body, which may be null.
     */
    @GET("customers/account/logout")
    fun logout(): Single<Response<RemoteResponse<Unit>>>

    @POST("customers/update")
    fun updateCustomer(
        @Body requestModel: UpdateCustomerRequest
    ): Single<RemoteResponse<UserUpdateResponseModel>>

    @POST("customers/account/reset-password")
    fun resetPassword(
        @Body requestModel: ResetPasswordRequest
    ): Single<RemoteResponse<Unit>>

    @GET("two-step-verification/home")
    fun getTwoStepVerificationHome():Single<RemoteResponse<TwoStepVerificationHomeModel>>

    /**
     * Switching two-step verification on or off is a plain GET with no body, and both calls return
     * a TwoStepVerificationModel.
     */
    @GET("two-step-verification/enable")
    fun enableTwoStepVerification():Single<RemoteResponse<TwoStepVerificationModel>>

    @GET("two-step-verification/disable")
    fun disableTwoStepVerification():Single<RemoteResponse<TwoStepVerificationModel>>

    /**
     * This is a multipart upload with one part; the caller builds the MultipartBody.Part,
     * including its form name and file body.
     */
    @Multipart
    @POST("customers/image/upload")
    fun uploadProfileImage(
        @Part image: MultipartBody.Part
    ):Single<RemoteResponse<ProfileImageResponse>>

    @GET("customers/image/remove")
    fun removeProfileImage():Single<RemoteResponse<Unit>>

    /**
     * An absolute URL given here is used instead of the base URL, and the reply is read as an
     * AccountStatusModel.
     */
    @GET
    fun getFromUrl(@Url url:String):Single<RemoteResponse<AccountStatusModel>>
}
