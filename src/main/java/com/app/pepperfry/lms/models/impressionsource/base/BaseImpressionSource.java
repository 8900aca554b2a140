/*
 * Root of the impression and landing-page payloads: stores the impression_source value each
 * subclass passes up, which may be null.
 */
package com.app.pepperfry.lms.models.impressionsource.base;

import com.google.gson.annotations.SerializedName;

public abstract class BaseImpressionSource {

    @SerializedName("impression_source")
    private final String impressionSource;

    public BaseImpressionSource(String impressionSource) {
        this.impressionSource = impressionSource;
    }
}
