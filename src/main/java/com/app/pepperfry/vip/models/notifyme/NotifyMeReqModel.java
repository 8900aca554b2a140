/*
 * Wraps the single email value sent under the email_id JSON key. Equality, hashing and printing
 * are all based on that one value.
 */
package com.app.pepperfry.vip.models.notifyme;


import com.google.gson.annotations.SerializedName;

public final class NotifyMeReqModel {

    @SerializedName("email_id")
    private String email;

    public NotifyMeReqModel() {
        // A non-null default matters here because hashCode dereferences email without a null
        // check.
        this.email = "";
    }

    public NotifyMeReqModel(String email) {
        // The argument and its parameter name are passed to b.m before the value is stored.
        ch.qos.logback.core.pattern.util.b.m(email, "email");
        this.email = email;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyMeReqModel(email=");
        return sb.append(email).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NotifyMeReqModel)) {
                return false;
            }

            if (!ch.qos.logback.core.pattern.util.b.f((Object) this.email, (Object) ((NotifyMeReqModel) other).email)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // There is no null guard here, unlike the other models, so a null email makes this throw
        // NullPointerException.
        return this.email.hashCode();
    }
}
