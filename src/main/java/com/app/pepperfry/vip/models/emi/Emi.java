/*
 * Wraps the Options object read from the options key, and its equals and hashCode defer to that
 * single field.
 */
package com.app.pepperfry.vip.models.emi;

import com.google.gson.annotations.SerializedName;

public final class Emi {
    @SerializedName("options")
    private final Options options = null;

    @Override
    public final String toString() {
        return new StringBuilder("EMI(options=").append(this.options).append(')').toString();
    }

    public final Options getOptions() {
        return this.options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Emi)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.options, ((Emi) other).options);
    }

    @Override
    public final int hashCode() {
        // A missing options object hashes to 0. Otherwise the hash is exactly that of Options, so
        // an Emi and its Options share a hash value.
        Options current = this.options;
        if (current == null) {
            return 0;
        }
        return current.hashCode();
    }
}
