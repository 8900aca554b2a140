/*
 * Wraps the single "form" JSON object as a HeadingModel. toString, equals and hashCode all
 * delegate to that field.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class CheckBalanceModel {
    @SerializedName("form")
    private HeadingModel form;

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckBalanceModel(form=");
        sb.append(this.form);
        sb.append(')');
        return sb.toString();
    }

    public final HeadingModel getForm() {
        return this.form;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckBalanceModel)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.form, ((CheckBalanceModel) obj).form);
    }

    /**
     * With no form the hash is 0. Otherwise it is exactly the form's own hash, so a
     * CheckBalanceModel and its form hash alike.
     */
    public final int hashCode() {
        HeadingModel headingModel = this.form;
        if (headingModel == null) {
            return 0;
        }
        return headingModel.hashCode();
    }
}
