/*
 * Declares the login back end as Rx Singles: sending and checking an OTP by mobile or by email,
 * adding a mobile to an account, linking a mobile with an email, finishing sign-up, and Facebook
 * or Google sign-in. Callers subscribe to the returned Single to get each answer.
 */
package com.app.pepperfry.user.login_v2.data.repo;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;

import io.reactivex.Single;

/**
 * Login and sign-up network calls. sendMobileOtp, validateMobileOtp, addMobile, linkMobileEmail
 * and completeSignUp return Single without a type argument, so their payload type is not checked at
 * compile time.
 */
public interface LoginRepository {

    Single sendMobileOtp(String mobile);

    Single<RemoteResponseV2<SendOtpResponseModelV2>> sendEmailOtp(String email);

    Single validateMobileOtp(String otpCode, String mobile);

    Single<RemoteResponseV2<ValidateOtpResponseModelV2>> validateEmailOtp(
            String otpCode,
            String email);

    /**
     * The parameter order is email, mobile, otp, while the implementation's request model takes
     * the otp first.
     */
    Single addMobile(String email, String mobile, String otp);

    Single linkMobileEmail(String mobile, String email);

    Single completeSignUp(String name, String email, String mobile);

    Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithFacebook(
            FacebookSignInRequestModel request
    );

    Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithGoogle(String idToken);
}
