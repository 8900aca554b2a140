/*
 * Gson body that writes a list under the JSON key data; the constructor keeps the given list
 * reference as it is.
 */
package com.app.pepperfry.lms.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LmsEntitiesWrapper {
    @SerializedName("data")
    private final List<Object> data;

    public LmsEntitiesWrapper(List<? extends Object> list) {
        this.data = (List<Object>)list;
    }
}
