/*
 * Declares two ways to fetch studios, each returning one asynchronous remote response: by a full
 * URL, or by query parameters given as key-value pairs.
 */
package com.app.pepperfry.omnichannel.studiolocator;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse;

import io.reactivex.Single;

import java.util.Map;

public interface StudioLocatorRepository {

    Single<RemoteResponse<StudiosResponse>> fetchStudiosByUrl(String url);
    Single<RemoteResponse<StudiosResponse>> fetchStudiosByQuery(Map<String, String> queryParams);

}
