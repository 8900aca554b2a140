package com.app.pepperfry.kbase.networking;

import com.google.gson.annotations.SerializedName;

/** The common {status, data, message} answer of the app's API, as the newer repositories name it. */
public final class ApiResponse<T> {
    @SerializedName("status")
    private int code;
    @SerializedName("data")
    private T data;
    @SerializedName("message")
    private String message;

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }
}
