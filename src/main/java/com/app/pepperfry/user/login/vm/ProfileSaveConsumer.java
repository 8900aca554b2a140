/*
 * RxJava consumer with two success paths on LoginViewModel. Variant 0 merges a two-step
 * verification result into the cached home model. Any other variant handles a profile image upload
 * response. The upload path always clears avatarUploading first, then publishes the new image url,
 * and falls back to a generic error when the response or its url is missing.
 */
package com.app.pepperfry.user.login.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel;
import com.app.pepperfry.user.account.model.TwoStepVerificationModel;
import com.app.pepperfry.user.models.ProfileImageResponse;

import io.reactivex.functions.Consumer;

public final class ProfileSaveConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public ProfileSaveConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // Variant 0 works like ProfileLoadConsumer variant 0: it copies only the button
                // into the cached value.
                TwoStepVerificationModel data = (TwoStepVerificationModel) o;
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                TwoStepVerificationHomeModel current = this.viewModel.userLiveData.getValue();
                if (current != null) {
                    current.setButton(data.getButton());
                }
                MutableLiveData<TwoStepVerificationHomeModel> liveData = this.viewModel.userLiveData;
                ch.qos.logback.core.pattern.util.b.k(current);
                // Posts the same instance read above, which may be null if nothing was cached.
                liveData.postValue(current);
                return;
            }
            default: {
                // Any other variant expects a ProfileImageResponse or null.
                ProfileImageResponse response = (ProfileImageResponse) o;
                // The flag is cleared before the response is checked, so it resets on both success
                // and failure.
                this.viewModel.avatarUploading = false;
                boolean handled = false;
                if (response != null) {
                    String url = response.getUrl();
                    if (url != null) {
                        // A new ProfileImageResponse carrying only the url is posted, not the received
                        // object. The avatar is posted even when the success message is skipped.
                        this.viewModel.avatarLiveData.postValue(new ProfileImageResponse(url));
                        // With skipSuccessMessage set, the avatar is still posted, but the loading
                        // state and the toast are left unchanged.
                        if (!this.viewModel.skipSuccessMessage) {
                            androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                            this.viewModel.toastMessage.postValue("Profile updated successfully.");
                        }
                        handled = true;
                    }
                }
                // handled stays false when the response or its url is null; both cases go to
                // handleError with a generic exception.
                if (!handled) {
                    this.viewModel.handleError(new Exception("Something went wrong!"));
                }
                return;
            }
        }
    }
}
