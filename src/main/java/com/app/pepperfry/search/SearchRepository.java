package com.app.pepperfry.search;

import io.reactivex.k;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.search.models.SearchHintModel;
import com.app.pepperfry.search.models.search_page.SearchData;

/**
 * Source of search data for the search screen; each call returns a stream wrapping a remote
 * response.
 */
public interface SearchRepository {
    k<RemoteResponse<SearchHintModel>> searchProducts(String keyword);

    k<RemoteResponse<SearchData>> getSearchPage();
}
