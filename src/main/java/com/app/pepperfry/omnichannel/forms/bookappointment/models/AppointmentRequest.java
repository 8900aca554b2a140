/*
 * Immutable request body for booking an appointment. Each constructor argument is stored unchanged
 * in a field whose SerializedName gives its JSON key, for example studioId is sent as studio_id.
 * There are no getters, so the values leave the object only by serialization.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment.models;

import com.google.gson.annotations.SerializedName;

/**
 * This data class represent Book appointment request entity
 */
public final class AppointmentRequest {
    @SerializedName("name")
    private final String name;
    @SerializedName("email")
    private final String email;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("studio_id")
    private final String studioId;
    @SerializedName("appointment_date")
    private final String appointmentDate;
    @SerializedName("appointment_timeslot")
    private final String appointmentTimeslot;
    @SerializedName("comment")
    private final String comment;
    @SerializedName("source_url")
    private final String sourceUrl;

    /**
     * Arguments come in field declaration order. appointmentTimeSlot lands in appointmentTimeslot
     * and goes out as appointment_timeslot. Nulls are stored as given, without checks.
     */
    public AppointmentRequest(String name, String email, String mobile, String studioId,
                              String appointmentDate, String appointmentTimeSlot,
                              String comment, String sourceUrl) {

        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.studioId = studioId;
        this.appointmentDate = appointmentDate;
        this.appointmentTimeslot = appointmentTimeSlot;
        this.comment = comment;
        this.sourceUrl = sourceUrl;

    }
}
