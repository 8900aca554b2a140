/*
 * Declares the Retrofit endpoints for the search screen: one GET loads the search page data and
 * another fetches autosuggest hints for a typed term, each returned as a Single.
 */
package com.app.pepperfry.search

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.search.models.search_page.SearchData
import com.app.pepperfry.search.models.SearchHintModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
	
	@GET("search_page")
	fun fetchSearchPage(): Single<RemoteResponse<SearchData>>

	@GET("search/autosuggest")
	fun searchAutoSuggest(@Query("term") term: String)
			: Single<RemoteResponse<SearchHintModel>>
}
