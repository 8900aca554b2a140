/*
 * RxJava consumer for two-step verification calls on LoginViewModel. On success it copies the
 * server's button into the cached home model. On failure it hands the error to handleError.
 */
package com.app.pepperfry.user.login.vm;

import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel;
import com.app.pepperfry.user.account.model.TwoStepVerificationModel;

import io.reactivex.functions.Consumer;

public final class ProfileLoadConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public ProfileLoadConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // Variant 0 expects a TwoStepVerificationModel; only its button field is used.
                TwoStepVerificationModel data = (TwoStepVerificationModel) o;
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                // The current value is changed in place and then posted again, so observers get
                // notified even though the object is the same.
                TwoStepVerificationHomeModel current = this.viewModel.userLiveData.getValue();
                if (current != null) {
                    current.setButton(data.getButton());
                }
                // If no home model was cached, null is posted.
                this.viewModel.userLiveData.postValue(current);
                return;
            }
            default: {
                // Any other variant treats the value as an error, and the loading state is left as
                // it was.
                Throwable throwable = (Throwable) o;
                this.viewModel.handleError(throwable);
                return;
            }
        }
    }
}
