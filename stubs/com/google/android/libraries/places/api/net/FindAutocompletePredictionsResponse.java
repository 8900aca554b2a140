package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.List;

/** Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: a search result. */
public class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;
    public FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) { this.predictions = predictions; }
    public List<AutocompletePrediction> getAutocompletePredictions() { return predictions; }
}
