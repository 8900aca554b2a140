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
 * Login and account calls used by the login view model. Calls typed with Unit carry no payload;
 * only success or failure matters to callers.
 */
public interface LoginRepository {
    /**
     * Only logout nests its body inside an extra retrofit2 wrapper, so its callers unwrap one more
     * level than for the other calls.
     */
    k<z<RemoteResponse<Unit>>> logout();

    k<RemoteResponse<SignInResponseModel>> validateOtp(OtpVerifyRequest request);

    k<RemoteResponse<WhatsappSuccessResponse>> requestOtp(OtpSubmitRequest request);

    k<RemoteResponse<MyAccountModel>> getAccountDetails();

    k<RemoteResponse<Unit>> verifyMobile(MobileVerifyRequest request);

    k<RemoteResponse<Unit>> changePassword(UpdatePasswordRequest request);

    k<RemoteResponse<UserUpdateResponseModel>> updateAccount(UpdateCustomerRequest request);

    k<RemoteResponse<Unit>> resetPassword(ResetPasswordRequest request);

    k<RemoteResponse<Unit>> refreshSession();

    k<RemoteResponse<TwoStepVerificationModel>> getAccountInfo();

    k<RemoteResponse<TwoStepVerificationHomeModel>> getUserDetails();

    k<RemoteResponse<TwoStepVerificationModel>> fetchSettings();

    /**
     * The image travels as an okhttp3 multipart piece built by the caller; this interface does not
     * read or check it.
     */
    k<RemoteResponse<ProfileImageResponse>> uploadAvatar(MultipartBody.Part part);

    /**
     * The target url comes from the caller rather than a fixed endpoint, so callers must supply a
     * complete, valid address.
     */
    k<RemoteResponse<Unit>> submitToUrl(String url, MobileVerifyRequest request);
}
