package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

/** Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: its client predicts the data file's places. */
public final class Places {
    private static boolean initialized;
    private Places() {}
    public static void initialize(Context context, String apiKey) { initialized = true; }
    public static boolean isInitialized() { return initialized; }
    public static PlacesClient createClient(Context context) { return new PlacesClient(); }
}
