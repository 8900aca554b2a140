/*
 * RxJava consumer for profile calls on LoginViewModel. Variant 0 publishes a freshly loaded
 * two-step verification home model. Any other variant signals a finished profile update unless
 * success messages are suppressed.
 */
package com.app.pepperfry.user.login.vm;

import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel;

import io.reactivex.functions.Consumer;

public final class ProfileUpdateConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public ProfileUpdateConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // Variant 0 replaces the cached home model with the received object as a whole.
                TwoStepVerificationHomeModel data = (TwoStepVerificationHomeModel) o;
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                this.viewModel.userLiveData.postValue(data);
                return;
            }
            default: {
                // The received value is ignored. When skipSuccessMessage is true, nothing happens:
                // no loading change, no profileUpdated signal and no toast.
                if (!this.viewModel.skipSuccessMessage) {
                    androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                    // profileUpdated is posted before the toast, so its observers see the update
                    // flag along with the message.
                    this.viewModel.profileUpdated.postValue(Boolean.TRUE);
                    this.viewModel.toastMessage.postValue("Profile updated successfully.");
                }
                return;
            }
        }
    }
}
