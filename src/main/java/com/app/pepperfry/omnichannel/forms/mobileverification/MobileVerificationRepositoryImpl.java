/*
 * Implements the repository by handing each call straight to VerificationApi, with no caching,
 * mapping or scheduling in between. The Single the API returns is passed back unchanged, so errors
 * and threading are handled entirely by the subscriber.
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

public final class MobileVerificationRepositoryImpl implements MobileVerificationRepository {

    public final VerificationApi service;

    public MobileVerificationRepositoryImpl(VerificationApi service) {
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<AccountStatusModel>> createUser(CreateUserRequest request) {
        // createUser maps onto the API's sendMobileVerification call, so the repository method
        // name and the endpoint name differ.
        return this.service.sendMobileVerification(request);
    }

    @Override
    public final Single<RemoteResponse<SignInResponseModel>> loginWithMobile(LoginRequest selauthrequest, String auth) {
        // selauthrequest and auth are forwarded to loginCustomer unchanged.
        return this.service.loginCustomer(selauthrequest, auth);
    }

    @Override
    public final Single<RemoteResponse<SignInResponseModel>> verifyTwoStepOtp(OtpSubmitRequest request) {
        return this.service.verifyTwoStep(request);
    }

    @Override
    public final Single<RemoteResponse<Unit>> verifyOtp(OtpSubmitRequest request) {
        return this.service.verifyOtp(request);
    }

    @Override
    public final Single<RemoteResponse<Unit>> resendOtp(OtpSubmitRequest request) {
        return this.service.verifyOtp(request);
    }

    @Override
    public final Single<RemoteResponse<Unit>> requestOtp(String url, MobileVerifyRequest request) {
        // The url argument is passed through untouched, so which endpoint receives the OTP request
        // is decided upstream, for example by OtpViewModel's path argument.
        return this.service.sendOtp(url, request);
    }
}
