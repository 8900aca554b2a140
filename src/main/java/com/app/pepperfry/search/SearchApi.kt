package com.app.pepperfry.search

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.search.models.search_page.SearchData
import com.app.pepperfry.search.models.SearchHintModel
import io.reactivex.k
import retrofit2.http.f
import retrofit2.http.t

interface SearchApi {
	
	@f("search_page")
	fun fetchSearchPage(): k<RemoteResponse<SearchData>>

	/**
	 * The typed text is sent as the "term" query parameter.
	 */
	@f("search/autosuggest")
	fun searchAutoSuggest(@t("term") term: String)
			: k<RemoteResponse<SearchHintModel>>
}
