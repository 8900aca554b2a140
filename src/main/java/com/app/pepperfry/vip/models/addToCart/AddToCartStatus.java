/*
 * Holds the status block of an add-to-cart reply: response and status codes plus a message, bound
 * by Gson to snake_case keys. Callers read it through getValue, which returns responseStatus, and
 * through getStatusMessage. responseCode and statusCode have no getter.
 */
package com.app.pepperfry.vip.models.addToCart;

import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;


public final class AddToCartStatus {

    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("response_status")
    private String responseStatus;
    /**
     * A primitive int, so when the key is absent from the JSON it stays 0 instead of null.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("status_message")
    private String statusMessage;

    /** The response status ("success" when the product was added). */
    public final String getValue() {
        return responseStatus;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddToCartStatus)) {
            return false;
        } else {
            AddToCartStatus that = (AddToCartStatus)other;
            // The three strings go through b.f, while statusCode, an int, is compared directly
            // with !=.
            if (!b.f(this.responseCode, that.responseCode)) {
                return false;
            } else if (!b.f(this.responseStatus, that.responseStatus)) {
                return false;
            } else if (this.statusCode != that.statusCode) {
                return false;
            } else if (!b.f(this.statusMessage, that.statusMessage)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from responseCode's hash times 31. responseStatus goes through e.a with that
        // running value and the multiplier 31, and statusCode is added to the result. The total is
        // then multiplied by 31 before statusMessage's hash is added.
        int codeHash = this.responseCode.hashCode();
        int code = this.statusCode;
        int hash = e.a(this.responseStatus, codeHash * 31, 31) + code;
        return this.statusMessage.hashCode() + hash * 31;
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Status(" rather than the class name.
        StringBuilder builder = new StringBuilder("Status(responseCode=");
        builder = builder.append(this.responseCode);
        builder.append(", responseStatus=");
        builder = builder.append(this.responseStatus);
        builder.append(", statusCode=");
        builder.append(this.statusCode);
        builder.append(", statusMessage=");
        return builder.append(this.statusMessage).append(')').toString();
    }
}
