/*
 * Declares the Retrofit calls used by the second login flow: social sign-in, linking a mobile or
 * email, posting details, and sending and validating OTPs. Every method POSTs a body, serialized
 * by Retrofit's converter, to a URL that the caller passes in through @Url; a relative URL is
 * resolved against the client's base URL. Each call returns an RxJava Single that wraps its typed
 * response in RemoteResponseV2, and the request is only made once that Single is subscribed.
 */
package com.app.pepperfry.user.login_v2.data.service

import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel
import com.app.pepperfry.user.login_v2.data.model.remote.request.GoogleSignInRequestModel
import com.app.pepperfry.user.login_v2.data.model.remote.request.LinkMobileEmailRequestModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.request.PostDetailsRequestModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.request.SendOtpRequestModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.request.ValidateOtpRequestModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.response.PostDetailsResponseModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {
    /**
     * Returns the same response type as googleSignIn, so callers can handle both social sign-ins
     * the same way.
     */
    @POST
    fun facebookSignIn(
        @Url url: String,
        @Body facebookSignInRequestModel: FacebookSignInRequestModel,
    ): Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>>

    /**
     * Differs from facebookSignIn only in the request model it sends.
     */
    @POST
    public fun googleSignIn(
        @Url url: String,
        @Body googleSignInRequestModel: GoogleSignInRequestModel,
    ): Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>>

    /**
     * Shares PostDetailsResponseModelV2 with postDetails.
     */
    @POST
    public fun linkMobileEmail(
        @Url url: String,
        @Body linkMobileEmailRequestModel: LinkMobileEmailRequestModelV2,
    ): Single<RemoteResponseV2<PostDetailsResponseModelV2>>

    @POST
    public fun postDetails(
        @Url url: String,
        @Body postDetailsRequestModel: PostDetailsRequestModelV2,
    ): Single<RemoteResponseV2<PostDetailsResponseModelV2>>

    /**
     * The response is SendOtpResponseModelV2, a different type from the one the validate calls
     * return.
     */
    @POST
    public fun sendOtp(
        @Url url: String,
        @Body sendOtpRequestModel: SendOtpRequestModelV2,
    ): Single<RemoteResponseV2<SendOtpResponseModelV2>>

    @POST
    public fun validateOtp(
        @Url url: String,
        @Body validateOtpRequestModel: ValidateOtpRequestModelV2,
    ): Single<RemoteResponseV2<ValidateOtpResponseModelV2>>

    /**
     * Takes the same request and response types as validateOtp; only the URL the caller passes and
     * the method name differ.
     */
    @POST
    public fun validateOtpV2(
        @Url url: String,
        @Body validateOtpRequestModel: ValidateOtpRequestModelV2,
    ): Single<RemoteResponseV2<ValidateOtpResponseModelV2>>

}
