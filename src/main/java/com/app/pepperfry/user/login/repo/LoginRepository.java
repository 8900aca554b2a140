/*
 * Declares the login and account network operations that the login view model layer uses. Each
 * operation returns an RxJava Single that emits once, either with the server's RemoteResponse
 * wrapper or with an error. Logout is the only operation whose RemoteResponse is wrapped a further
 * time, in z. LoginRepositoryImpl forwards each method to one UserAccountApi call, and some of its
 * method names differ from the calls behind them.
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

public interface LoginRepository {
    Single<z<RemoteResponse<Unit>>> logout();

    /**
     * Emits the sign-in model once the submitted OTP is accepted.
     */
    Single<RemoteResponse<SignInResponseModel>> validateOtp(OtpVerifyRequest request);

    /**
     * Emits a WhatsappSuccessResponse for the submitted OTP request.
     */
    Single<RemoteResponse<WhatsappSuccessResponse>> requestOtp(OtpSubmitRequest request);

    Single<RemoteResponse<MyAccountModel>> getAccountDetails();

    /**
     * Carries no payload; success or failure is the only result.
     */
    Single<RemoteResponse<Unit>> verifyMobile(MobileVerifyRequest request);

    Single<RemoteResponse<Unit>> changePassword(UpdatePasswordRequest request);

    Single<RemoteResponse<UserUpdateResponseModel>> updateAccount(UpdateCustomerRequest request);

    Single<RemoteResponse<Unit>> resetPassword(ResetPasswordRequest request);

    /**
     * Despite its name, the shown implementation runs the service's removeProfileImage call.
     */
    Single<RemoteResponse<Unit>> refreshSession();

    /**
     * Shares its model type with fetchSettings. In the shown implementation, this method disables
     * two-step verification and fetchSettings enables it.
     */
    Single<RemoteResponse<TwoStepVerificationModel>> getAccountInfo();

    Single<RemoteResponse<TwoStepVerificationHomeModel>> getUserDetails();

    Single<RemoteResponse<TwoStepVerificationModel>> fetchSettings();

    /**
     * Takes a prepared multipart part, so the caller builds the upload body.
     */
    Single<RemoteResponse<ProfileImageResponse>> uploadAvatar(MultipartBody.Part part);

    /**
     * Posts the request to a caller-supplied url instead of to a fixed endpoint.
     */
    Single<RemoteResponse<Unit>> submitToUrl(String url, MobileVerifyRequest request);
}
