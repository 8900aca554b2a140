/*
 * Builds the search view-model factory once, on first access, from a SearchApi created through
 * d.retrofit and from d's scheduler.
 */
package com.app.pepperfry.search

import ch.qos.logback.core.net.d

object SearchDi {

	private val searchApi = d.retrofit.create(SearchApi::class.java)
	private val scheduler = d.scheduler

	object Module {
		/**
		 * Module and RepoHolder read the same lazy instance, so both hand out one factory.
		 */
		val viewModelFactory get() = RepoHolder.repoLazy.value
	}

	object RepoHolder {
		val repoLazy = kotlin.lazy {
			SearchViewModelFactory(SearchRepositoryImpl(searchApi), scheduler)
		}
	}
}
