/*
 * Holds two opt-in strings that Gson reads from the "promotional_optin" and "transactional_optin"
 * keys, with value-based equals and hashCode over both. Nothing here parses the values, so callers
 * decide how to read them, and a missing key leaves its field null.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SubscribersDataResponseModelV2 {

    @SerializedName("promotional_optin")
    private String promotionalOptin;

    @SerializedName("transactional_optin")
    private String transactionalOptin;

    public final String getPromotionalOptin() {
        return promotionalOptin;
    }

    public final String getTransactionalOptin() {
        return transactionalOptin;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscribersDataResponseModelV2(promotionalOptin=");
        sb.append((Object) promotionalOptin);
        sb.append(", transactionalOptin=");
        // Appending a null String prints "null", so toString does not throw when either field is
        // missing.
        return sb.append(transactionalOptin).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribersDataResponseModelV2)) {
            return false;
        }
        SubscribersDataResponseModelV2 other = (SubscribersDataResponseModelV2) o;
        if (!ch.qos.logback.core.pattern.util.b.f(promotionalOptin, other.promotionalOptin)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(transactionalOptin, other.transactionalOptin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Two-field fold: the promotionalOptin hash times 31 plus the transactionalOptin hash,
        // with null counting as 0. For example, both null gives 0, and promotionalOptin "a" with
        // transactionalOptin null gives 97*31 = 3007.
        int i2 = (promotionalOptin == null ? 0 : promotionalOptin.hashCode()) * 31;
        if (transactionalOptin != null) {
            i = transactionalOptin.hashCode();
        }
        return i2 + i;
    }
}
