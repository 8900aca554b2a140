package com.app.pepperfry.checkoutNew;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.functions.Function;

/** Stream steps shared by the checkout and account calls. */
public final class CheckoutMappers {
    /** Unwraps a response to its data. */
    public static final Function<RemoteResponse<?>, Object> RESPONSE_MAPPER = RemoteResponse::getData;

    private CheckoutMappers() {
    }
}
