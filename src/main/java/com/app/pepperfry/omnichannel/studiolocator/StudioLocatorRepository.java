package com.app.pepperfry.omnichannel.studiolocator;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;

import io.reactivex.k;

import java.util.Map;

/**
 * Studios can be fetched either from a full url or from a map of query parameters.
 */
public interface StudioLocatorRepository {

    k<RemoteResponse<StudiosResponse>> fetchStudiosByUrl(String url);
    k<RemoteResponse<StudiosResponse>> fetchStudiosByQuery(Map<String, String> queryParams);

}
