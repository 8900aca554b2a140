package com.app.pepperfry.user.login_v2.data.repo;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;

import io.reactivex.k;

/**
 * Login and sign-up network calls. sendMobileOtp, validateMobileOtp, addMobile, linkMobileEmail
 * and completeSignUp return k without a type argument, so their payload type is not checked at
 * compile time.
 */
public interface LoginRepository {

    k sendMobileOtp(String mobile);

    k<RemoteResponseV2<SendOtpResponseModelV2>> sendEmailOtp(String email);

    k validateMobileOtp(String otpCode, String mobile);

    k<RemoteResponseV2<ValidateOtpResponseModelV2>> validateEmailOtp(
            String otpCode,
            String email);

    k addMobile(String email, String mobile, String otp);

    k linkMobileEmail(String mobile, String email);

    k completeSignUp(String name, String email, String mobile);

    k<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithFacebook(
            FacebookSignInRequestModel request
    );

    /**
     * idToken is sent as given, inside a GoogleSignInRequestModel.
     */
    k<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithGoogle(String idToken);
}
