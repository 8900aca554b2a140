/*
 * Implements LoginRepository by forwarding each call to the UserAccountApi given at construction,
 * with no caching, retry or thread switching. Every method except logout returns the service's
 * Single unchanged, so errors and scheduling are left to subscribers. Several method names differ
 * from the service calls they run, so read each body to see which endpoint a method hits.
 */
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

import io.reactivex.Single;

import kotlin.Unit;

import okhttp3.MultipartBody;

import retrofit2.z;

public final class LoginRepositoryImpl implements LoginRepository {
    /**
     * The only collaborator. Every method reads it and none reassigns it.
     */
    public final UserAccountApi service;

    public LoginRepositoryImpl(UserAccountApi service) {
        this.service = service;
    }

    /**
     * RxJava map wraps each emitted RemoteResponse in a new z. An error emitted by the service
     * passes through map untouched.
     */
    public final Single<z<RemoteResponse<Unit>>> logout() {
        return this.service.logout().map(z::new);
    }

    /**
     * The OTP check goes to verifyOtp and emits the sign-in model.
     */
    public final Single<RemoteResponse<SignInResponseModel>> validateOtp(OtpVerifyRequest requestData) {
        return this.service.verifyOtp(requestData);
    }

    /**
     * Despite the name requestOtp, this runs verifyOtpLogin.
     */
    public final Single<RemoteResponse<WhatsappSuccessResponse>> requestOtp(OtpSubmitRequest requestData) {
        return this.service.verifyOtpLogin(requestData);
    }

    /**
     * Reads the customer account through getCustomerAccount.
     */
    public final Single<RemoteResponse<MyAccountModel>> getAccountDetails() {
        return this.service.getCustomerAccount();
    }

    /**
     * Sends the mobile number through sendOtp, so this call triggers an OTP.
     */
    public final Single<RemoteResponse<Unit>> verifyMobile(MobileVerifyRequest requestData) {
        return this.service.sendOtp(requestData);
    }

    /**
     * Runs updatePassword with the caller's request unchanged.
     */
    public final Single<RemoteResponse<Unit>> changePassword(UpdatePasswordRequest requestData) {
        return this.service.updatePassword(requestData);
    }

    public final Single<RemoteResponse<UserUpdateResponseModel>> updateAccount(UpdateCustomerRequest requestData) {
        return this.service.updateCustomer(requestData);
    }

    public final Single<RemoteResponse<Unit>> resetPassword(ResetPasswordRequest requestData) {
        return this.service.resetPassword(requestData);
    }

    /**
     * Runs removeProfileImage, so subscribing deletes the profile image.
     */
    public final Single<RemoteResponse<Unit>> refreshSession() {
        return this.service.removeProfileImage();
    }

    /**
     * Runs disableTwoStepVerification, so subscribing switches the setting off.
     */
    public final Single<RemoteResponse<TwoStepVerificationModel>> getAccountInfo() {
        return this.service.disableTwoStepVerification();
    }

    /**
     * Loads the two-step verification home screen model.
     */
    public final Single<RemoteResponse<TwoStepVerificationHomeModel>> getUserDetails() {
        return this.service.getTwoStepVerificationHome();
    }

    /**
     * Runs enableTwoStepVerification, so subscribing switches the setting on.
     */
    public final Single<RemoteResponse<TwoStepVerificationModel>> fetchSettings() {
        return this.service.enableTwoStepVerification();
    }

    /**
     * Uploads the given part through uploadProfileImage. The response model carries the new image
     * url.
     */
    public final Single<RemoteResponse<ProfileImageResponse>> uploadAvatar(MultipartBody.Part imageFile) {
        return this.service.uploadProfileImage(imageFile);
    }

    /**
     * The url and the request reach postToUrl as given; nothing here checks them.
     */
    public final Single<RemoteResponse<Unit>> submitToUrl(String url, MobileVerifyRequest requestData) {
        return this.service.postToUrl(url, requestData);
    }
}
