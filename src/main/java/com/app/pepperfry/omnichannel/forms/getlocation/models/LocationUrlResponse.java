/*
 * Response body holding the url that LocationResultConsumer posts; url stays null when the key is
 * absent.
 */
package com.app.pepperfry.omnichannel.forms.getlocation.models;

import com.google.gson.annotations.SerializedName;

public final class LocationUrlResponse {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }

}
