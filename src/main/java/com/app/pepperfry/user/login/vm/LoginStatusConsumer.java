/*
 * RxJava consumer that reacts to a login-related result on LoginViewModel. Variant 0 clears
 * session data. Any other variant publishes a failed login status and then acts on the loading
 * state.
 */
package com.app.pepperfry.user.login.vm;

import com.app.pepperfry.kbase.networking.Resource;
import com.app.pepperfry.kbase.networking.ResponseStatus;

import io.reactivex.functions.Consumer;

public final class LoginStatusConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public LoginStatusConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // The emitted value is ignored; only the arrival of the event matters.
                this.viewModel.clearSessionData(true);
                return;
            }
            default: {
                // Posts a Resource with ERROR status, no data, a fixed message and a null final
                // argument, which observers of loginStatus receive. postValue allows this from a
                // background thread.
                this.viewModel.loginStatus.postValue(new Resource<>(ResponseStatus.ERROR, null,
                        "Something went wrong", null));
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                return;
            }
        }
    }
}
