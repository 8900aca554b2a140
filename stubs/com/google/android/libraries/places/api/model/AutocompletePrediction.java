package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: one prediction. */
public class AutocompletePrediction {
    private final String placeId, primary, secondary;
    public AutocompletePrediction(String placeId, String primary, String secondary) { this.placeId = placeId; this.primary = primary; this.secondary = secondary; }
    public String getPlaceId() { return placeId; }
    /**
     * The style is ignored here, while the Places SDK applies it to the matched text.
     */
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primary); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondary); }
    public SpannableString getFullText(CharacterStyle style) { return new SpannableString(primary + ", " + secondary); }
}
