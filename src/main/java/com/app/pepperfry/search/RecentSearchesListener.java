/*
 * Listens for shared-preference changes and, when the recent-search-terms entry changes, sets the
 * view model's empty-state live data to true so its observers refresh.
 */
package com.app.pepperfry.search;

import android.content.SharedPreferences;

import ch.qos.logback.core.pattern.util.b;

/**
 * Notifies the view model when the stored recent search terms change.
 */

public final class RecentSearchesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * The view model whose empty-state flag is set, held for as long as this listener is registered.
   */
  public final SearchViewModel viewModel;

  public RecentSearchesListener(SearchViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    SearchViewModel searchViewModel = viewModel;
    b.m(searchViewModel, "this$0");
    if (key.equals("recently_search_terms")) {
      searchViewModel.emptyStateLiveData.setValue(Boolean.TRUE);
    }
  }
}
