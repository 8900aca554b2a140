package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

/** One step of a listing's category path: its name and link. */
public final class Breadcrumb {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }
}
