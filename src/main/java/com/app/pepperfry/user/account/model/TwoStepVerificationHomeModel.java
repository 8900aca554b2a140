/*
 * Holds the two-step verification home screen as filled from JSON by Gson, which matches each
 * field to the key in its @SerializedName. The class has one setter, for the button, and getters
 * for every field, so the other fields change only through deserialization. equals and hashCode
 * use the same six fields, header, button, faq, footer and the two flags, so two models that are
 * equal always hash alike.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class TwoStepVerificationHomeModel {
    @SerializedName("header")
    private TwoStepVerificationChildModel header;

    public TwoStepVerificationButtonModel getButton() {
        return button;
    }

    @SerializedName("button")
    private TwoStepVerificationButtonModel button;
    @SerializedName("faq")
    private TwoStepVerificationChildModel faq;

    public void setButton(TwoStepVerificationButtonModel button) {
        this.button = button;
    }

    public String getFooter() {
        return footer;
    }

    @SerializedName("footer")
    private String footer;

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    @SerializedName("is_mobile_verified")
    private boolean isMobileVerified;

    public TwoStepVerificationChildModel getHeader() {
        return header;
    }

    public TwoStepVerificationChildModel getFaq() {
        return faq;
    }

    /**
     * Reads the field bound to the "mobile_exist" key, which is separate from
     * "is_mobile_verified".
     */
    public boolean getMobileExist() {
        return isMobileExist;
    }

    @SerializedName("mobile_exist")
    private boolean isMobileExist;

    @Override
    public String toString() {
        return "TwoStepVerificationHomeModel(header=" + header + ", " +
                "button=" + button + ", faq=" + faq + ", footer=" +
                footer + ", " +
                "isMobileVerified=" + isMobileVerified + ", " +
                "isMobileExist=" + isMobileExist + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoStepVerificationHomeModel)) return false;

        TwoStepVerificationHomeModel other =
                (TwoStepVerificationHomeModel) o;
        if (!b.f(header, other.header)) return false;
        if (!b.f(button, other.button)) return false;
        if (!b.f(faq, other.faq)) return false;
        if (!b.f(footer, other.footer)) return false;
        if (isMobileVerified != other.isMobileVerified) return false;
        if (isMobileExist != other.isMobileExist) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and then adds the next field's hash, with
        // null counting as 0. With every field null or false the result is 0. With only
        // isMobileExist true it is 1. With only isMobileVerified true it is 1 × 31 = 31.
        var result = header == null ? 0 : header.hashCode();
        result = result * 31;
        result = result + (button == null ? 0 : button.hashCode());
        result = result * 31;
        result = result + (faq == null ? 0 : faq.hashCode());
        result = result * 31;
        result = result + (footer == null ? 0 : footer.hashCode());
        result = result * 31;
        result = result + (isMobileVerified ? 1 : 0);
        result = result * 31;
        result = result + (isMobileExist ? 1 : 0);
        return result;
    }
}
