/*
 * Holds a code and value string pair that Gson fills from the JSON keys named in @SerializedName,
 * with field-by-field equality, hashing and a readable toString. The social sign-in and OTP
 * validation reply models in this package nest it as their profile status, and its hashCode feeds
 * into theirs.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class ProfileStatusResponseModelV2 {

    @SerializedName("code")
    private String code;

    @SerializedName("value")
    private String value;

    public final String getCode() {
        return code;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileStatusResponseModelV2(code=");
        sb.append((Object) code);
        sb.append(", value=");
        return sb.append(value).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileStatusResponseModelV2)) {
            return false;
        }
        ProfileStatusResponseModelV2 other = (ProfileStatusResponseModelV2) o;
        // Equality is decided field by field in declaration order, returning false at the first
        // pair the helper rejects.
        if (!ch.qos.logback.core.pattern.util.b.f(code, other.code)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A null field counts as 0, so with code null and value "a" the result is 0*31 + 97 = 97.
        int i2 = (code == null ? 0 : code.hashCode()) * 31;
        if (value != null) {
            i = value.hashCode();
        }
        return i2 + i;
    }
}
