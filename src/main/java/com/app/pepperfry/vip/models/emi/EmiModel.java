/*
 * Sits at the top of the EMI JSON: the upper-case EMI key holds an Emi, which holds Options with
 * the per-bank credit and debit card lists.
 */
package com.app.pepperfry.vip.models.emi;

import com.google.gson.annotations.SerializedName;

public final class EmiModel {
    @SerializedName("EMI")
    private final Emi emi = null;

    @Override
    public final String toString() {
        return new StringBuilder("EmiModel(emi=").append(this.emi).append(')').toString();
    }

    public final Emi getEmi() {
        return this.emi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmiModel)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.emi, ((EmiModel) other).emi);
    }

    @Override
    public final int hashCode() {
        // A null emi yields 0; otherwise the hash passes straight through from Emi, and from there
        // from Options.
        Emi current = this.emi;
        if (current == null) {
            return 0;
        }
        return current.hashCode();
    }
}
