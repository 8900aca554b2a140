/*
 * Pairs a key string with a DataSpecification payload read from the "data" JSON key. Both are
 * exposed through getters and both take part in toString, equals and hashCode. The fields start
 * null and nothing here assigns them, so any value comes from reflective JSON binding.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import com.google.gson.annotations.SerializedName;

public final class Tab {

    @SerializedName("data")
    private final DataSpecification dataSpecification = null;

    @SerializedName("key")
    private final String key = null;

    public final DataSpecification getDataSpecification() {
        return dataSpecification;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tab(dataSpecification=");
        sb.append(dataSpecification);
        sb.append(", key=");
        return sb.append(key).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tab)) {
            return false;
        }

        Tab tab = (Tab) other;
        // The payload is checked before the key, and a false result from b.f on either pair makes
        // the two tabs unequal.
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.dataSpecification, (Object) tab.dataSpecification)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.key, (Object) tab.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DataSpecification dataSpecification = this.dataSpecification;
        int i = 0;
        // Example: key "a" (hash 97) with no payload gives 0*31 + 97 = 97. A null key adds 0.
        int result = (dataSpecification != null ? dataSpecification.hashCode() : 0) * 31;
        String key = this.key;
        if (key != null) {
            i = key.hashCode();
        }
        return result + i;
    }
}
