/*
 * Contract for the mobile sign-up, login and OTP network calls. Each method returns a Single
 * wrapping a RemoteResponse, and the Unit-typed calls carry only success or failure. Threading is
 * left to whoever subscribes, as OtpViewModel does.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest;
import com.app.pepperfry.user.login.SignInResponseModel;
import com.app.pepperfry.user.models.AccountStatusModel;
import com.app.pepperfry.user.models.CreateUserRequest;
import com.app.pepperfry.user.models.LoginRequest;

import io.reactivex.Single;
import kotlin.Unit;

public interface MobileVerificationRepository {
    Single<RemoteResponse<AccountStatusModel>> createUser(CreateUserRequest request);

    /**
     * auth travels beside the request body to the login call rather than inside it.
     */
    Single<RemoteResponse<SignInResponseModel>> loginWithMobile(LoginRequest selauthrequest, String auth);

    Single<RemoteResponse<SignInResponseModel>> verifyTwoStepOtp(OtpSubmitRequest request);

    Single<RemoteResponse<Unit>> verifyOtp(OtpSubmitRequest request);

    Single<RemoteResponse<Unit>> resendOtp(OtpSubmitRequest request);

    /**
     * The endpoint path comes from the caller, so the same body can be sent to different OTP
     * endpoints.
     */
    Single<RemoteResponse<Unit>> requestOtp(String url, MobileVerifyRequest request);
}
