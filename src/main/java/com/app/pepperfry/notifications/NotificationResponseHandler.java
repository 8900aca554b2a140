package com.app.pepperfry.notifications;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/** Maps the notifications response to its list; a response without data gives an empty list. */
@SuppressWarnings("rawtypes")
public final class NotificationResponseHandler implements Function {
    public static final NotificationResponseHandler instance = new NotificationResponseHandler();

    @Override
    public Object apply(Object response) {
        Object data = ((RemoteResponse) response).getData();
        return data != null ? data : new ArrayList<>();
    }
}
