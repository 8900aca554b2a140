/*
 * Holds the single value parsed from a response's url key; getUrl returns null when that key is
 * absent.
 */
package com.app.pepperfry.omnichannel.forms.bookappointment.models;

import com.google.gson.annotations.SerializedName;

public final class AppointmentUrlResponse {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
