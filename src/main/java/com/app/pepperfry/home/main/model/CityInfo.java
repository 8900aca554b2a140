package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

/** The user's city as the dynamic config resolves it: its name and pincode. */
public final class CityInfo {
    @SerializedName("city")
    private String city;
    @SerializedName("pincode")
    private String pincode;

    public final String getCity() {
        return city;
    }

    public final String getPincode() {
        return pincode;
    }
}
