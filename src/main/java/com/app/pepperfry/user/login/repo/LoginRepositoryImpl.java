package com.app.pepperfry.user.login.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest;
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpVerifyRequest;
import com.app.pepperfry.user.account.model.MyAccountModel;
import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel;
import com.app.pepperfry.user.account.model.TwoStepVerificationModel;
import com.app.pepperfry.user.account.model.UserUpdateResponseModel;
import com.app.pepperfry.user.login.SignInResponseModel;
import com.app.pepperfry.user.login.WhatsappSuccessResponse;
import com.app.pepperfry.user.models.ResetPasswordRequest;
import com.app.pepperfry.user.models.ProfileImageResponse;
import com.app.pepperfry.user.models.UpdatePasswordRequest;
import com.app.pepperfry.user.models.UpdateCustomerRequest;

import io.reactivex.k;

import kotlin.Unit;

import okhttp3.MultipartBody;

import retrofit2.z;

/**
 * Pure pass-through to UserAccountApi. There is no caching, retry, threading or error mapping
 * here, so scheduling and failure handling belong to the caller.
 */
public final class LoginRepositoryImpl implements LoginRepository {
    public final UserAccountApi service;

    public LoginRepositoryImpl(UserAccountApi service) {
        this.service = service;
    }

    /**
     * Each interface method maps to exactly one service call. The pairing does not follow the
     * method names, so check this table before renaming or reusing either side.
     */
    public final k<z<RemoteResponse<Unit>>> logout() {
        return k.w(this.service.logout().map(z::new));
    }

    public final k<RemoteResponse<SignInResponseModel>> validateOtp(OtpVerifyRequest requestData) {
        return k.w(this.service.verifyOtp(requestData));
    }

    public final k<RemoteResponse<WhatsappSuccessResponse>> requestOtp(OtpSubmitRequest requestData) {
        return k.w(this.service.verifyOtpLogin(requestData));
    }

    public final k<RemoteResponse<MyAccountModel>> getAccountDetails() {
        return k.w(this.service.getCustomerAccount());
    }

    public final k<RemoteResponse<Unit>> verifyMobile(MobileVerifyRequest requestData) {
        return k.w(this.service.sendOtp(requestData));
    }

    public final k<RemoteResponse<Unit>> changePassword(UpdatePasswordRequest requestData) {
        return k.w(this.service.updatePassword(requestData));
    }

    public final k<RemoteResponse<UserUpdateResponseModel>> updateAccount(UpdateCustomerRequest requestData) {
        return k.w(this.service.updateCustomer(requestData));
    }

    public final k<RemoteResponse<Unit>> resetPassword(ResetPasswordRequest requestData) {
        return k.w(this.service.resetPassword(requestData));
    }

    public final k<RemoteResponse<Unit>> refreshSession() {
        return k.w(this.service.removeProfileImage());
    }

    public final k<RemoteResponse<TwoStepVerificationModel>> getAccountInfo() {
        return k.w(this.service.disableTwoStepVerification());
    }

    public final k<RemoteResponse<TwoStepVerificationHomeModel>> getUserDetails() {
        return k.w(this.service.getTwoStepVerificationHome());
    }

    public final k<RemoteResponse<TwoStepVerificationModel>> fetchSettings() {
        return k.w(this.service.enableTwoStepVerification());
    }

    public final k<RemoteResponse<ProfileImageResponse>> uploadAvatar(MultipartBody.Part imageFile) {
        return k.w(this.service.uploadProfileImage(imageFile));
    }

    /**
     * url is forwarded as given, with no joining to a base path or checks here.
     */
    public final k<RemoteResponse<Unit>> submitToUrl(String url, MobileVerifyRequest requestData) {
        return k.w(this.service.postToUrl(url, requestData));
    }
}
