/*
 * RxJava error consumer that sends a Throwable to LoginViewModel.handleError. Variant 0 also acts
 * on the loading state first; any other variant leaves it alone.
 */
package com.app.pepperfry.user.login.vm;

import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public SaveErrorConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                Throwable throwable = (Throwable) o;
                // This call on the loading state comes before handleError, so it runs even if
                // error handling throws.
                androidx.appcompat.widget.j.hideLoading(this.viewModel.getLoadingState());
                this.viewModel.handleError(throwable);
                return;
            }
            default: {
                // Other variants only forward the error, and a non-Throwable argument fails the
                // cast.
                Throwable throwable = (Throwable) o;
                this.viewModel.handleError(throwable);
                return;
            }
        }
    }
}
