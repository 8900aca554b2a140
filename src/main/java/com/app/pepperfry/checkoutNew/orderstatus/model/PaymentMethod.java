/*
 * Holds a payment method's code and name as read from JSON, with value equality over both fields.
 * Both fields are final with null initializers and nothing in the class assigns them again, so any
 * values come from deserialization. Only the code has a getter.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentMethod {

    @SerializedName("method_code")
    @Nullable
    private final String methodCode = null;
    @SerializedName("method")
    @Nullable
    private final String method = null;

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethod{");
        // A null field prints inside the quotes as the word null, for example methodCode='null'.
        sb.append("methodCode='").append(methodCode).append('\'');
        sb.append(", method='").append(method).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Nullable
    public final String getMethodCode() {
        return this.methodCode;
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentMethod)) return false;
        final PaymentMethod otherPaymentMethod = (PaymentMethod) other;
        if (!b.f(methodCode, otherPaymentMethod.methodCode))
            return false;
        if (!b.f(method, otherPaymentMethod.method))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 31 * 0 + 0 = 0.
        int result = methodCode == null ? 0 : methodCode.hashCode();
        result = 31 * result + (method == null ? 0 : method.hashCode());
        return result;
    }
}
