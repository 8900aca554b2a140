/*
 * Carries the reply to an OTP send request as Gson fills it from the keys named in
 * @SerializedName. There are no setters, so the fields are only set by deserialization, and any
 * key missing from the JSON leaves its field null. The flags arrive as boxed Integer or Boolean,
 * so callers must null-check them before unboxing. equals, hashCode and toString all walk the four
 * fields in the same declaration order.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SendOtpResponseModelV2 {

    @SerializedName("message")
    private String message;

    /**
     * This numeric flag is kept as Integer, so an absent key gives null rather than 0. Unboxing
     * that null into an int throws NullPointerException.
     */
    @SerializedName("is_otp_sent")
    private Integer isOtpSent;

    @SerializedName("is_registration")
    private Boolean isRegistration;

    @SerializedName("is_resend_hide")
    private Integer isResendHide;

    public final String getMessage() {
        return message;
    }

    public final Integer getIsOtpSent() {
        return isOtpSent;
    }

    public final Boolean getIsRegistration() {
        return isRegistration;
    }

    public final Integer getIsResendHide() {
        return isResendHide;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendOtpResponseModelV2(message=");
        // The cast selects the append(Object) overload, and a null message prints as "null".
        sb.append((Object) message);
        sb.append(", isOtpSent=");
        sb.append(isOtpSent);
        sb.append(", isRegistration=");
        sb.append(isRegistration);
        sb.append(", isResendHide=");
        sb.append(isResendHide);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendOtpResponseModelV2)) {
            return false;
        }
        SendOtpResponseModelV2 other = (SendOtpResponseModelV2) o;
        if (!ch.qos.logback.core.pattern.util.b.f(message, other.message)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isOtpSent, other.isOtpSent)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isRegistration, other.isRegistration)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isResendHide, other.isResendHide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Each step multiplies the running total by 31 and then adds the next field's hash, with
        // null counting as 0. int overflow wraps silently, which does not matter for a hash value.
        int i2 = (message == null ? 0 : message.hashCode()) * 31;
        Integer num = isOtpSent;
        int hashCode = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = isRegistration;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num2 = isResendHide;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode2 + i;
    }
}
