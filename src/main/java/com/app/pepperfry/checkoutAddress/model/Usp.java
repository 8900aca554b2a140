/*
 * Holds one icon-and-text pair that Gson reads from the JSON keys icon and text. It has getters
 * plus equals and hashCode over both fields, so instances compare and hash by value.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class Usp {

    @SerializedName("icon")
    private String icon;
    @SerializedName("text")
    private String text;

    @Override
    public String toString() {
        return "Usp(icon=" + this.icon + ", text=" + this.text + ')';
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Usp)) {
            return false;
        }

        Usp other = (Usp) o;

        if (!b.f(this.icon, other.icon)) {
            return false;
        }
        if (!b.f(this.text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null counts as 0. Both null gives 0; icon null and text "a" gives 0*31 + 97 = 97.
        String stringValue = this.icon;
        int result = (stringValue != null ? stringValue.hashCode() : 0);

        stringValue = this.text;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        return result;
    }
}
