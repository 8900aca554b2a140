/*
 * Carries the outcome of a coupon check as Gson reads it from JSON: the code, a bespoke flag, a
 * message with and without charity, the saved amount and a status. toString labels each value with
 * its JSON key. equals and hashCode use exactly the same six fields, so two instances that compare
 * equal also produce the same hash.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class CouponData {

    @SerializedName("code")
    private String code;
    @SerializedName("is_bespoke")
    private boolean isBespoke;
    @SerializedName("message")
    private String message;
    @SerializedName("message_with_charity")
    private String messageWithCharity;
    /**
     * Held as text rather than a number, and hashCode uses String.hashCode, so "100" and "100.0"
     * hash differently.
     */
    @SerializedName("saved_amount")
    private String savedAmount;
    @SerializedName("status")
    private boolean status;

    @Override
    public String toString() {
        return "CouponData(code=" + this.code + ", is_bespoke=" + this.isBespoke + ", message=" + this.message + ", message_with_charity=" + this.messageWithCharity + ", saved_amount=" + this.savedAmount + ", status=" + this.status + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponData)) {
            return false;
        }

        CouponData other = (CouponData) o;

        if (!b.f(this.code, other.code)) {
            return false;
        }

        if (this.isBespoke != other.isBespoke) return false;
        if (!b.f(this.message, other.message)) {
            return false;
        }
        if (!b.f(this.messageWithCharity, other.messageWithCharity)) {
            return false;
        }
        if (!b.f(this.savedAmount, other.savedAmount)) {
            return false;
        }
        if (this.status != other.status) return false;
        return true;
    }

    @Override
    public int hashCode() {

        // Starts from the hash of code (0 when null) and folds each later field as result*31 +
        // part, booleans as 1 or 0. Example: code "A" (65) with all else null or false gives 65,
        // 2015, 62465, 1936415, 60028865, 1860894815; a true status would add 1 to the last step.
        String stringValue = this.code;
        int result = (stringValue != null ? stringValue.hashCode() : 0);
        boolean booleanValue = this.isBespoke;
        result = ((result * 31) + (booleanValue ? 1 : 0));
        stringValue = this.message;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.messageWithCharity;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.savedAmount;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        booleanValue = this.status;
        result = ((result * 31) + (booleanValue ? 1 : 0));

        return result;
    }
}
