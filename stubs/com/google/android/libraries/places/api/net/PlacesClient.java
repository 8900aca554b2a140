package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: a search
 * predicts the places of the backend stand-in's data file ("places": the studios' localities and their neighbours)
 * whose name starts with the typed text.
 */
public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String typed = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(shopbackend.ShopBackend.DATA_FILE)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject();
                if (!typed.isEmpty() && place.get("name").getAsString().toLowerCase(Locale.ROOT).startsWith(typed)) {
                    found.add(new AutocompletePrediction(place.get("id").getAsString(), place.get("name").getAsString(),
                            place.get("city").getAsString()));
                }
            }
        } catch (java.io.IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }
}
