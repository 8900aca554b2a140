/*
 * A heading string and a button label, read by Gson from the keys heading and button. Both fields
 * have getters and both feed toString, equals and hashCode.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class HeadingModel {
    @SerializedName("heading")
    private String heading;

    @SerializedName("button")
    private String button;

    @Override
    public String toString() {
        return "HeadingModel(heading=" + ((Object) this.heading) + ", button=" + ((Object) this.button) + ')';
    }

    public final String getButton() {
        return this.button;
    }

    public final String getHeading() {
        return this.heading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadingModel)) {
            return false;
        }
        HeadingModel headingModel = (HeadingModel) obj;
        if (!b.f(this.heading, headingModel.heading)) {
            return false;
        }
        return b.f(this.button, headingModel.button);
    }

    @Override
    public int hashCode() {
        String str = this.heading;
        int i = 0;
        // With heading "a" (hash 97) and button null, the hash is 97 * 31 = 3007. With both null
        // it is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.button;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
