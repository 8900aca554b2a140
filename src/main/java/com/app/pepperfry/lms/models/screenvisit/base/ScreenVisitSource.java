/*
 * Impression source for screen visits that holds one event source string, serialized by Gson under
 * the key "event_source".
 */
package com.app.pepperfry.lms.models.screenvisit.base;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;

import com.google.gson.annotations.SerializedName;

public abstract class ScreenVisitSource extends BaseImpressionSource {

    @SerializedName("event_source")
    private final String source;

    public ScreenVisitSource(String source) {
        // The base constructor always gets null; the event source is kept in this class's own
        // field instead.
        super(null);
        this.source = source;
    }

    public final String getSource() {
        return source;
    }

}
