package com.app.pepperfry.cart.contract;

public interface ResultCallback<T> {
    /**
     * The picked item, typed as the callback's T (every implementer takes a PaymentSubOption).
     */
    void onResult(T result);
}
