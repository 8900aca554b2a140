package com.app.pepperfry.kbase.networking;

/** A loading, success or error state with its data, message and (for errors) cause, as screens observe it. */
public final class NetworkResource<T> {
    public final ResponseStatus status;
    public final T data;
    public final String message;
    public final Throwable error;

    public NetworkResource(ResponseStatus status, T data, String message, Throwable error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    public final boolean isLoading() {
        return status == ResponseStatus.LOADING;
    }

    public final boolean isSuccessWithData() {
        return status == ResponseStatus.SUCCESS && data != null;
    }
}
