/*
 * Implements the landing repository by passing each URL straight to the omnichannel service and
 * returning the service's Single unchanged, with no caching, retry or mapping.
 */
package com.app.pepperfry.omnichannel.landing.repovm;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.OmnichannelService;
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel;

import io.reactivex.Single;

public final class LandingRepositoryImpl implements LandingRepository {

    /**
     * The service that makes the request; it is fixed at construction and shared by every call.
     */
    public final OmnichannelService service;

    public LandingRepositoryImpl(OmnichannelService service) {
        ch.qos.logback.core.pattern.util.b.m(service, "service");
        this.service = service;
    }

    @Override
    public Single<RemoteResponse<LandingSectionModel>> fetchLanding(String url) {
        // The url is forwarded exactly as given.
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        return service.getLanding(url);
    }

}
