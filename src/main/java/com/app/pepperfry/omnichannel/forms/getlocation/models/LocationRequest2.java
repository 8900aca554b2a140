/*
 * Immutable request body with five final fields set once by the constructor. The annotations map
 * studioId and sourceUrl to studio_id and source_url, giving the same keys as EventRsvpRequest
 * minus event_id.
 */
package com.app.pepperfry.omnichannel.forms.getlocation.models;

import com.google.gson.annotations.SerializedName;

public final class LocationRequest2 {
    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("studio_id")
    private final String studioId;

    @SerializedName("source_url")
    private final String sourceUrl;

    public LocationRequest2(String name, String email, String mobile, String studioId, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.studioId = studioId;
        this.sourceUrl = sourceUrl;
    }
}
