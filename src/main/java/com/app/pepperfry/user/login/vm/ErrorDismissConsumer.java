/*
 * RxJava consumer that reports failures to LoginViewModel. The constructor's variant picks one of
 * two behaviours. Variant 0 handles a real error; any other variant reports a fixed generic
 * exception.
 */
package com.app.pepperfry.user.login.vm;

import io.reactivex.functions.Consumer;

public final class ErrorDismissConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public ErrorDismissConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // Variant 0 must receive a Throwable, or the cast throws ClassCastException.
                Throwable throwable = (Throwable) o;
                // The call on the view model's loading state runs before the error is handled.
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                this.viewModel.handleError(throwable);
                return;
            }
            default: {
                // The received value is ignored. A new Exception with a fixed message goes to
                // handleError, and the loading state is not touched.
                this.viewModel.handleError(new Exception("Something went wrong!"));
                return;
            }
        }
    }
}
