/*
 * Holds the search screen's state for SearchFragment: LiveData for the search page, suggestions
 * and empty state, a plain recent-searches list, and a flag telling the fragment how to read a
 * tapped list position.
 */
package com.app.pepperfry.search

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.search.models.MatchModel
import com.app.pepperfry.search.models.search_page.SearchData

class SearchViewModel(
		private val repo: SearchRepository,
		val scheduler: SchedulerProvider)
	: KBaseViewModel() {

	val repository: SearchRepository get() = repo

	@JvmField val searchPageLiveData = MutableLiveData<Resource<SearchData>>()
	val searchPageLiveDataLazy = lazy { searchPageLiveData }
	@JvmField val suggestionsLiveData = MutableLiveData<List<MatchModel>>()

	/**
	 * A plain list, not LiveData, so changes here notify no observer; SearchFragment indexes it by
	 * row position when showingRecentSearches is false.
	 */
	@JvmField val recentSearches = arrayListOf<MatchModel>()

	@JvmField val emptyStateLiveData = MutableLiveData<Boolean>()
	val emptyStateLiveDataLazy = lazy { emptyStateLiveData }
	var showingRecentSearches: Boolean = true

	@JvmField val preferenceListener = RecentSearchesListener(this)

	/**
	 * Unregistering before super.onCleared stops further preference changes from reaching
	 * RecentSearchesListener(this) once the view model is gone.
	 */
	override fun onCleared() {
		PreferenceUtils.getPreferences()
				.unregisterOnSharedPreferenceChangeListener(preferenceListener)
		super.onCleared()
	}
}
