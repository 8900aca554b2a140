/*
 * Declares the search data source: an autosuggest lookup for a typed keyword and a fetch of the
 * search landing page, each returned as a single-shot RxJava response.
 */
package com.app.pepperfry.search;

import io.reactivex.Single;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.search.models.SearchHintModel;
import com.app.pepperfry.search.models.search_page.SearchData;

public interface SearchRepository {
    Single<RemoteResponse<SearchHintModel>> searchProducts(String keyword);

    Single<RemoteResponse<SearchData>> getSearchPage();
}
