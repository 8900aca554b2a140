/*
 * Implements the studio repository by forwarding each call to the matching omnichannel service
 * method and returning the service's Single unchanged.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.OmnichannelService;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;

import io.reactivex.Single;

import java.util.Map;

public final class StudioLocatorRepositoryImpl implements StudioLocatorRepository {

    public final OmnichannelService service;

    public StudioLocatorRepositoryImpl(OmnichannelService service) {
        ch.qos.logback.core.pattern.util.b.m(service, "service");
        this.service = service;
    }

    @Override
    public Single<RemoteResponse<StudiosResponse>> fetchStudiosByUrl(String url) {
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        // The URL is forwarded exactly as given, with no query parameters added.
        return service.getStudiosByUrl(url);
    }

    @Override
    public Single<RemoteResponse<StudiosResponse>> fetchStudiosByQuery(Map<String, String> queryParams) {
        ch.qos.logback.core.pattern.util.b.m(queryParams, "queryParams");
        // The map object is passed on, not copied here. StudioLocatorViewModel reuses one map and
        // clears it for each search.
        return service.getStudiosByQuery(queryParams);
    }
}
