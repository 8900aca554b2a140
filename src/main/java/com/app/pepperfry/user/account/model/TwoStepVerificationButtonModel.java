/*
 * Holds a two-step verification flag and three button captions read from JSON by Gson. Getters,
 * equals, hashCode and toString each cover all four fields.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TwoStepVerificationButtonModel {
    /**
     * The JSON key is is_2sv_enabled. A response without that key leaves the flag false.
     */
    @SerializedName("is_2sv_enabled")
    private boolean is2svEnabled;
    @SerializedName("enable_cta")
    private String enableCta;
    @SerializedName("disable_cta")
    private String disableCta;
    @SerializedName("enabled_cta")
    private String enabledCta;

    /**
     * A null enabledCta contributes 0. The
     * flag contributes 1 or 0, multiplied by 31.
     */
    public int hashCode() {
        // The flag term is computed first. enableCta is then folded in before disableCta, with 31
        // passed alongside each, and the enabledCta term is added outside those calls.
        return (this.enabledCta == null ? 0 : this.enabledCta.hashCode()) + androidx.room.util.e.a(this.disableCta, androidx.room.util.e.a(this.enableCta, (this.is2svEnabled ? 1 : 0) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TwoStepVerificationButtonModel(is2svEnabled=");
        builder.append(this.is2svEnabled);
        builder.append(", enableCta=");
        builder.append(this.enableCta);
        builder.append(", disableCta=");
        builder.append(this.disableCta);
        builder.append(", enabledCta=");
        return builder.append(this.enabledCta).append(')').toString();
    }

    public final String getDisableCta(){
        return disableCta;
    }

    public final String getEnableCta(){
        return enableCta;
    }

    public final String getEnabledCta(){
        return enabledCta;
    }

    public final boolean getIs2svEnabled(){
        return is2svEnabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoStepVerificationButtonModel)) {
            return false;
        }
        TwoStepVerificationButtonModel twoStepVerificationButtonModel = (TwoStepVerificationButtonModel) obj;
        // The flag is compared first, then the three strings in declaration order, and the first
        // mismatch returns false.
        if (this.is2svEnabled != twoStepVerificationButtonModel.is2svEnabled) {
            return false;
        }
        if (!b.f(this.enableCta, twoStepVerificationButtonModel.enableCta)) {
            return false;
        }
        if (!b.f(this.disableCta, twoStepVerificationButtonModel.disableCta)) {
            return false;
        }
        return b.f(this.enabledCta, twoStepVerificationButtonModel.enabledCta);
    }
}
