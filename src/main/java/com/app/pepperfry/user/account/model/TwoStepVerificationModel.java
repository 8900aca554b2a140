/*
 * Holds the header, button and mobile-verified flag of a two-step verification payload as read by
 * Gson through the @SerializedName keys. Only the button has a getter. equals and hashCode both
 * cover all three fields, so models that are equal hash alike.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TwoStepVerificationModel {
    @SerializedName("button")
    private TwoStepVerificationButtonModel button;
    @SerializedName("is_mobile_verified")
    private boolean isMobileVerified;
    @SerializedName("header")
    private TwoStepVerificationChildModel header;

    public TwoStepVerificationButtonModel getButton() {
        return button;
    }

    @Override
    public String toString() {
        return "TwoStepVerificationModel(header=" + header + ", " +
                "button=" + button + ", isMobileVerified=" + isMobileVerified + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoStepVerificationModel)) return false;

        TwoStepVerificationModel other = (TwoStepVerificationModel) o;
        if (!b.f(header, other.header)) return false;
        if (!b.f(button, other.button)) return false;
        if (isMobileVerified != other.isMobileVerified) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The sum is built as ((header × 31) + button) × 31 + flag, with null as 0. A model whose
        // header and button are null and whose flag is true hashes to 1.
        var result = header == null ? 0 : header.hashCode();
        result = result * 31;
        result = result + (button == null ? 0 : button.hashCode());
        result = result * 31;
        result = result + (isMobileVerified ? 1 : 0);
        return result;
    }
}
