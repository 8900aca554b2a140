package com.app.pepperfry.omnichannel.studiolocator.placesuggest;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds PlaceSuggestViewModel2 instances with the given PlaceSearcher. create ignores modelClass,
 * so it must only be asked for PlaceSuggestViewModel2. Any other class fails with a
 * ClassCastException where the result is used.
 */
public final class PlaceSuggestViewModelFactory implements ViewModelProvider.Factory {
  public final PlaceSearcher repo;

  public PlaceSuggestViewModelFactory(PlaceSearcher repo) {
    this.repo = repo;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    return (T) new PlaceSuggestViewModel2(this.repo);
  }
}
