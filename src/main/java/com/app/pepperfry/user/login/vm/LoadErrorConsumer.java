/*
 * RxJava error consumer that forwards the received Throwable to LoginViewModel.handleError. Both
 * variants do the same thing and leave the loading state alone.
 */
package com.app.pepperfry.user.login.vm;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer implements Consumer {
    // Selects which of the two callbacks this instance performs.
    public final int variant;
    public final LoginViewModel viewModel;

    public LoadErrorConsumer(LoginViewModel loginViewModel, int variant) {
        this.variant = variant;
        this.viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0: {
                // Both branches cast the value to Throwable, so a non-Throwable argument throws
                // ClassCastException.
                Throwable throwable = (Throwable) o;
                this.viewModel.handleError(throwable);
                return;
            }
            // Identical to variant 0; the variant value changes nothing here.
            default: {
                Throwable throwable = (Throwable) o;
                this.viewModel.handleError(throwable);
                return;
            }
        }
    }
}
