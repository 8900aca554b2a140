/*
 * Starts a place-prediction search and exposes a loading flag and a list of predictions to the UI.
 * fetchPredictions raises the loading flag, then passes the query, the caller's PlacesClient and
 * two listener objects to the PlaceSearcher. Both listeners are built once in the constructor and
 * tied to this view model.
 */
package com.app.pepperfry.omnichannel.studiolocator.placesuggest;

import com.google.android.libraries.places.api.net.PlacesClient;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher;
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** PlaceSuggestViewModel */
public final class PlaceSuggestViewModel2 extends KBaseViewModel {
  public final PlaceSearcher repo;
  public final String tag = "PlaceSuggestVM";
  public final androidx.lifecycle.MutableLiveData<List<AutocompletePrediction>> results = new androidx.lifecycle.MutableLiveData<>();

  /**
   * The same object as results, not a copy, so observing either one sees the same values.
   */
  public final MutableLiveData<List<AutocompletePrediction>> resultsLiveData = results;

  public final CouponCallbackDispatcher callbackDispatcher;
  public final MultiTypeCallback multiTypeCallback;

  public PlaceSuggestViewModel2(@NonNull PlaceSearcher repo) {
    super();
    this.repo = repo;
    this.callbackDispatcher = new CouponCallbackDispatcher(this, 6);
    this.multiTypeCallback = new MultiTypeCallback(this, 5);
  }

  /** Searches place predictions for the query; results and errors arrive through the two listeners. */
  public final void fetchPredictions(String query, PlacesClient placesClient) {
    // postValue lets the flag be set from any thread. The flag is raised before the search starts.
    getLoadingSource().postValue(Boolean.TRUE);
    repo.search(query, placesClient, callbackDispatcher, multiTypeCallback);
  }
}
