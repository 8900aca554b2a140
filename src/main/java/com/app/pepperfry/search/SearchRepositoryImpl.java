/*
 * Implements the search repository by passing each call straight to the injected SearchApi, with
 * no caching, mapping or thread switching; callers choose schedulers when they subscribe.
 */
package com.app.pepperfry.search;

import ch.qos.logback.core.pattern.util.b;

import io.reactivex.Single;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.search.models.SearchHintModel;
import com.app.pepperfry.search.models.search_page.SearchData;

public final class SearchRepositoryImpl implements SearchRepository {
    public final SearchApi service;

    public SearchRepositoryImpl(final SearchApi service) {
        b.m(service, "service");
        this.service = service;
    }

    @Override
    public final Single<RemoteResponse<SearchHintModel>> searchProducts(final String keyword) {
        // The keyword is forwarded unchanged, so any trimming or empty-input handling must happen
        // before this call.
        return service.searchAutoSuggest(keyword);
    }

    @Override
    public final Single<RemoteResponse<SearchData>> getSearchPage() {
        return service.fetchSearchPage();
    }
}
