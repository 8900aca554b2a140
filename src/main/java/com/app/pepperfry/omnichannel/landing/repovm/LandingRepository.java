/*
 * Declares the contract for loading a landing section from a URL as one asynchronous remote
 * response.
 */
package com.app.pepperfry.omnichannel.landing.repovm;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel;

import io.reactivex.Single;

public interface LandingRepository {

    /**
     * The caller supplies the full URL, and the result arrives wrapped in a RemoteResponse.
     */
    Single<RemoteResponse<LandingSectionModel>> fetchLanding(String url);

}
