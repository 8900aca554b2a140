/*
 * Declares two network calls, each returning a Single that emits a RemoteResponse: one posts a
 * feedback request to a given url, the other fetches config from a url.
 */
package com.app.pepperfry.nps.repo;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.nps.model.NpsConfig;
import com.app.pepperfry.nps.model.NpsFeedbackData;
import com.app.pepperfry.nps.model.SubmitFeedbackRequest;

import io.reactivex.Single;

public interface NpsRepository {

    Single<RemoteResponse<NpsFeedbackData>> submitFeedback(String url, SubmitFeedbackRequest request);

    Single<RemoteResponse<NpsConfig>> fetchConfig(String url);
}
