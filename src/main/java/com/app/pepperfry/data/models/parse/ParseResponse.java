package com.app.pepperfry.data.models.parse;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The server's answer to a payment-option request: the payload handed to the payment page. */
public final class ParseResponse {
    @SerializedName("payload")
    private JsonObject payload;

    public final JsonObject getPayload() {
        return payload;
    }
}
