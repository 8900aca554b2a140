package com.app.pepperfry.notifications;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/** Maps the notifications response to its list; a response without data gives an empty list. */
public final class NotificationResponseHandler implements Function<RemoteResponse<List<Object>>, List<Object>> {
    public static final NotificationResponseHandler instance = new NotificationResponseHandler();

    @Override
    public List<Object> apply(RemoteResponse<List<Object>> response) {
        List<Object> data = response.getData();
        return data != null ? data : new ArrayList<>();
    }
}
