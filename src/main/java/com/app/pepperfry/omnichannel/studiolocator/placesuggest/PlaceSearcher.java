package com.app.pepperfry.omnichannel.studiolocator.placesuggest;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/** PlaceSearcher Repo. */
public interface PlaceSearcher {
  /**
   * Search autocomplete place prediction based query.
   *
   * @param query A query along, for example, with the text entered by the user.
   * @param placesClient Places client
   * @param successListener OnSuccessListener added to the prediction task.
   * @param failureListener OnFailureListener added to the prediction task.
   */
  void search(
      @NonNull String query,
      @NonNull PlacesClient placesClient,
      @NonNull OnSuccessListener<FindAutocompletePredictionsResponse> successListener,
      @NonNull OnFailureListener failureListener);
}
