/*
 * Runs one deferred action chosen by an int. Task 0 posts an order-info request for a
 * CheckoutPresenter, 1 persists a session's pending app events, 2 sends one custom app event for
 * an application id, and any other value passes a provider to a waiting deferred handler. Each
 * branch casts target and payload to its own types, so the constructor's objects must match the
 * task type or run throws ClassCastException.
 */
package com.app.pepperfry.checkout.presenters;

import com.app.pepperfry.checkout.models.OrderIdRequest;
import com.app.pepperfry.common.exceptions.NoInternetException;
import com.app.pepperfry.common.network.ApiClient;
import com.app.pepperfry.common.network.ApiEndpoint;
import com.app.pepperfry.common.network.RequestConfig;
import com.app.pepperfry.common.network.UrlBuilder;
import com.app.pepperfry.common.util.JsonUtil;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.google.firebase.components.q;
import com.google.firebase.components.r;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class PresenterTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int taskType;

    public PresenterTask(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * The event goes into target and the application id into payload, matching the casts in case
     * 2.
     */
    public PresenterTask(String applicationId, AppEvent event) {
        this.taskType = 2;
        this.payload = applicationId;
        this.target = event;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            // Posts the order id as an uncached OrderIdRequest body without showing a loader; a
            // NoInternetException ends the task silently.
            case 0:
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) this.target;
                String orderId = (String) this.payload;
                // A null presenter fails here with NullPointerException before any request is
                // built.
                Objects.requireNonNull(checkoutPresenter);
                ApiClient apiClient = ApiClient.getInstance();
                ApiEndpoint apiEndpoint = ApiEndpoint.getOrderInfo;
                RequestConfig requestConfig = new RequestConfig(UrlBuilder.buildUrl(apiEndpoint.getApi(), null), "POST");
                requestConfig.token = JsonUtil.toJson(new OrderIdRequest(orderId));
                // The endpoint tag goes into retryCount, as in CheckoutPresenter.requestReorder.
                requestConfig.retryCount = apiEndpoint.getTag();
                requestConfig.useCache = false;
                try {
                    apiClient.sendRequest(requestConfig, checkoutPresenter);
                    return;
                } catch (NoInternetException unused) {
                    return;
                }
            case 1:
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.target;
                SessionEventsState appEvents = (SessionEventsState) this.payload;
                // The SDK's own store persists the session's pending events under its class lock.
                AppEventStore.persistEvents(accessTokenAppId, appEvents);
                return;
            case 2:
                String applicationId = (String) this.payload;
                AppEvent event = (AppEvent) this.target;
                ch.qos.logback.core.pattern.util.b.m(applicationId, "$applicationId");
                ch.qos.logback.core.pattern.util.b.m(event, "$event");
                // The single event is wrapped in a one-element immutable list for
                // sendCustomEvents.
                List<AppEvent> eventList = java.util.Collections.singletonList(event);
                RemoteServiceWrapper.sendCustomEvents(applicationId, eventList);
                return;
            // Any taskType other than 0, 1 or 2 lands here.
            default:
                r pendingProvider = (r) this.target;
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) this.payload;
                if (pendingProvider.b == q.a) {
                    com.google.firebase.inject.Deferred.DeferredHandler handler;
                    // The lock on pendingProvider covers three steps together: taking the handler
                    // from field a, clearing a, and setting b to the provider.
                    synchronized (pendingProvider) {
                        handler = pendingProvider.a;
                        pendingProvider.a = null;
                        pendingProvider.b = provider;
                    }
                    // The handler runs after the lock is released, so it never executes while
                    // holding pendingProvider's monitor.
                    handler.handle(provider);
                    return;
                }
                // Reached when b differs from q.a on entry.
                throw new IllegalStateException("provide() can be called only once.");
        }
    }
}
