/*
 * Implements each login call by passing a fixed absolute endpoint URL and a request model to
 * LoginService, and returns that Single with no threading or error handling of its own. The mobile
 * and email variants of one operation share an endpoint and a request model, and differ only in
 * which fields hold values and which are null. Mobile-based requests also carry the fixed "+91"
 * value.
 */
package com.app.pepperfry.user.login_v2.data.repo;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel;
import com.app.pepperfry.user.login_v2.data.model.remote.request.GoogleSignInRequestModel;
import com.app.pepperfry.user.login_v2.data.model.remote.request.LinkMobileEmailRequestModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.PostDetailsRequestModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.SendOtpRequestModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.request.ValidateOtpRequestModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2;
import com.app.pepperfry.user.login_v2.data.service.LoginService;

import io.reactivex.Single;

public final class LoginRepositoryImpl implements LoginRepository {

    public final LoginService loginService;


    public LoginRepositoryImpl(LoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    public Single sendMobileOtp(String mobile) {
        // This is the same endpoint as sendEmailOtp. Here the mobile and "+91" are set and the
        // email slot is null, so the two requests differ only in which fields are filled.
        return loginService.sendOtp(
                "https://appapi.store.example/api/account/auth/sentOtp",
                new SendOtpRequestModelV2(mobile, "+91", null));
    }

    @Override
    public Single<RemoteResponseV2<SendOtpResponseModelV2>> sendEmailOtp(String email) {
        return loginService.sendOtp(
                "https://appapi.store.example/api/account/auth/sentOtp",
                new SendOtpRequestModelV2(null, null, email));
    }

    @Override
    public Single validateMobileOtp(String otpCode, String mobile) {
        // Goes through validateOtpV2, as validateEmailOtp does; the model takes (otp, email,
        // mobile, "+91"), so for a mobile check the email is null.
        return loginService.validateOtpV2(
                "https://appapi.store.example/api/account/auth/validateOtpV1",
                new ValidateOtpRequestModelV2(otpCode, null, mobile, "+91"));
    }

    @Override
    public Single<RemoteResponseV2<ValidateOtpResponseModelV2>> validateEmailOtp(
            String otpCode,
            String email) {
        return loginService.validateOtpV2("https://appapi.store.example/api/account/auth/validateOtpV1",
                new ValidateOtpRequestModelV2(otpCode, email, null, null));
    }

    @Override
    public Single addMobile(String email, String mobile, String otp) {
        // Uses validateOtp, not validateOtpV2, on its own endpoint and fills every field of the
        // validation model; the otp moves from the last parameter to the first model argument.
        return loginService.validateOtp("https://appapi.store.example/api/account/auth/addMobile",
                new ValidateOtpRequestModelV2(otp, email, mobile, "+91"));
    }

    @Override
    public Single linkMobileEmail(String mobile, String email) {
        // The method takes (mobile, email) but the model takes (email, mobile); swapping them here
        // would send each value in the other's field.
        return loginService.linkMobileEmail("https://appapi.store.example/api/account/auth/linkMobileEmail",
                new LinkMobileEmailRequestModelV2(email, mobile));
    }

    @Override
    public Single completeSignUp(String name, String email, String mobile) {
        // Also reordered: the method's (name, email, mobile) becomes the model's (email, mobile,
        // name).
        return loginService.postDetails("https://appapi.store.example/api/account/auth/enterDetails",
                new PostDetailsRequestModelV2(email, mobile, name));
    }

    @Override
    public Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithFacebook(
            FacebookSignInRequestModel request
    ) {
        return loginService.facebookSignIn("https://appapi.store.example/api/account/auth/login/facebook", request);
    }

    @Override
    public Single<RemoteResponseV2<SocialSignInSignupResponseModelV2>> loginWithGoogle(String idToken) {
        // Only the Google ID token is sent, wrapped here; Facebook sign-in instead takes a model
        // the caller builds.
        return loginService.googleSignIn("https://appapi.store.example/api/account/auth/login/google",
                new GoogleSignInRequestModel(idToken));
    }
}
