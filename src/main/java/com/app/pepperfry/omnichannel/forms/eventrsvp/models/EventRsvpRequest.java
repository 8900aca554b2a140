/*
 * Immutable request body for an event RSVP, holding six final string fields set once by the
 * constructor. Each @SerializedName gives the snake_case JSON key, so studioId, eventId and
 * sourceUrl go out as studio_id, event_id and source_url.
 */
package com.app.pepperfry.omnichannel.forms.eventrsvp.models;

import com.google.gson.annotations.SerializedName;

public final class EventRsvpRequest {
    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("studio_id")
    private final String studioId;

    @SerializedName("event_id")
    private final String eventId;

    @SerializedName("source_url")
    private final String sourceUrl;

    public EventRsvpRequest(String name, String email, String mobile, String studioId,
                            String eventId, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.studioId = studioId;
        this.eventId = eventId;
        this.sourceUrl = sourceUrl;
    }
}
