/*
 * Sends an autocomplete query to the Places API restricted to country IN and attaches the caller's
 * listeners to the returned task. One request builder lasts as long as the searcher. The
 * constructor sets the country once, and each search overwrites only the query before building.
 */
package com.app.pepperfry.omnichannel.studiolocator.placesuggest;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/** Provides implementation of PlaceSearcher */
public final class PlacesApiSearcher implements PlaceSearcher {
  public final FindAutocompletePredictionsRequest.Builder requestBuilder;

  public PlacesApiSearcher() {
    requestBuilder =
        FindAutocompletePredictionsRequest.builder()
            .setCountry("IN");
  }

  @Override
  public void search(
      @NonNull String query,
      @NonNull PlacesClient placesClient,
      @NonNull OnSuccessListener<FindAutocompletePredictionsResponse> successListener,
      @NonNull OnFailureListener failureListener) {
    // The builder is reused, so the previous query is replaced here and the country setting
    // carries over.
    this.requestBuilder.setQuery(query);
    final FindAutocompletePredictionsRequest request = this.requestBuilder.build();
    placesClient
        .findAutocompletePredictions(request)
        .addOnSuccessListener(successListener)
        .addOnFailureListener(failureListener);
  }
}
