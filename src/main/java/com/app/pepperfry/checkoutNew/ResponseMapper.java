package com.app.pepperfry.checkoutNew;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.functions.Function;

/** Unwraps a response to its data, as one shared stream step. */
public final class ResponseMapper implements Function<RemoteResponse<?>, Object> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    @Override
    public Object apply(RemoteResponse<?> response) {
        return response.getData();
    }
}
