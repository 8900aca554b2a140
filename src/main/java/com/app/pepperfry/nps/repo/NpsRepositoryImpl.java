/*
 * Implements NpsRepository by handing each call to the injected NpsService with the same
 * arguments. Both methods return the service's Single unchanged, and add no caching, threading or
 * mapping of their own.
 */
package com.app.pepperfry.nps.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.nps.model.NpsConfig;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.nps.model.SubmitFeedbackRequest;

import io.reactivex.Single;

public final class NpsRepositoryImpl implements NpsRepository {

    public final NpsService service;

    public NpsRepositoryImpl(NpsService npsService) {
        // The service and its parameter name go to b.m before the field is stored; both request
        // methods do the same with url.
        ch.qos.logback.core.pattern.util.b.m(npsService, "service");
        service = npsService;
    }

    @Override
    public final Single<RemoteResponse<NpsFeedbackData>> submitFeedback(String url, SubmitFeedbackRequest body) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.submitFeedback(url, body);
    }

    @Override
    public final Single<RemoteResponse<NpsConfig>> fetchConfig(String url) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.fetchConfig(url);
    }
}
