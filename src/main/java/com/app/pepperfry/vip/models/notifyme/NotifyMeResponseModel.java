/*
 * Reads back the single text value of a notify-me response from the "text" JSON key. It is exposed
 * through a getter and used alone for equality, hashing and printing.
 */
package com.app.pepperfry.vip.models.notifyme;

import com.google.gson.annotations.SerializedName;

public final class NotifyMeResponseModel {

    /**
     * There is no initialiser or setter, so text stays null unless JSON binding fills it.
     */
    @SerializedName("text")
    private String text;

    public final String getText() {
        return text;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyMeResponseModel(text=");
        return sb.append(text).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyMeResponseModel)) {
            return false;
        }

        NotifyMeResponseModel notifyMeResponseModel = (NotifyMeResponseModel) other;
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.text, (Object) notifyMeResponseModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        // A null text hashes to 0 instead of throwing.
        return text != null ? text.hashCode() : 0;
    }
}
