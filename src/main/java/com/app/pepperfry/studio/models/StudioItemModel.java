/*
 * Gson maps a studio entry's "url" key into this holder, which getUrl returns.
 */
package com.app.pepperfry.studio.models;

import com.google.gson.annotations.SerializedName;

public final class StudioItemModel {
    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
