/*
 * Rx success handler for a sign-in call. It passes the OtpViewModel's loading source on first,
 * then posts the response's UserModel into the result LiveData captured at construction.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.user.login.SignInResponseModel;
import com.app.pepperfry.user.login.UserModel;

import io.reactivex.functions.Consumer;

public final class LoginResultConsumer implements Consumer {
    public final OtpViewModel viewModel;
    public final MutableLiveData result;

    public LoginResultConsumer(OtpViewModel otpViewModel, MutableLiveData result) {
        this.viewModel = otpViewModel;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        OtpViewModel otpViewModel = this.viewModel;
        MutableLiveData result = this.result;
        SignInResponseModel signInResponseModel = (SignInResponseModel) obj;
        j.hideLoading(otpViewModel.getLoadingSource());
        // A null response, or one without user data, posts nothing, so observers receive no value
        // rather than null.
        UserModel userData = signInResponseModel != null ? signInResponseModel.getUserData() : null;
        if (userData != null) {
            result.postValue(userData);
        }
    }
}
