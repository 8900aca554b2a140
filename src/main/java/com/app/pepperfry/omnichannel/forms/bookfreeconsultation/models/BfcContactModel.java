/*
 * Contact details sent with a consultation booking, mapped by Gson to keys such as name, mobile
 * and city_id. The class has only a constructor, with no getters, equals or hashCode, so instances
 * compare by identity.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models;

import com.google.gson.annotations.SerializedName;

public final class BfcContactModel {

    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    /**
     * Boxed so it can be null; with default settings, Gson leaves null fields out when
     * serializing.
     */
    @SerializedName("city_id")
    private final Integer cityId;

    @SerializedName("city_name")
    private final String cityName;

    @SerializedName("source_url")
    private final String sourceUrl;

    public BfcContactModel(String name, String email, String mobile, Integer cityId, String cityName, String sourceUrl) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.cityId = cityId;
        this.cityName = cityName;
        this.sourceUrl = sourceUrl;
    }
}
