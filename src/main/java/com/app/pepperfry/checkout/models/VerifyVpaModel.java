/*
 * Immutable pair of a VPA and an order id, serialized by Gson as vpa and order_id, with value
 * equality over both fields.
 */
package com.app.pepperfry.checkout.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class VerifyVpaModel {

    @SerializedName("vpa")
    private final String vpa;

    @SerializedName("order_id")
    private final String orderId;

    /**
     * Leaves both fields null.
     */
    public VerifyVpaModel() {
        vpa = null;
        orderId = null;
    }

    public VerifyVpaModel(final String vpa, final String orderId) {
        this.vpa = vpa;
        this.orderId = orderId;
    }

    /**
     * True only for another VerifyVpaModel whose vpa and orderId both match this one's; instanceof
     * rejects null.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VerifyVpaModel)) {
            return false;
        }

        VerifyVpaModel verifyVPAModel = (VerifyVpaModel) other;

        if (!b.f(vpa, verifyVPAModel.vpa)) {
            return false;
        }
        if (!b.f(orderId, verifyVPAModel.orderId)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 * hash(vpa) + hash(orderId), where a null counts as 0; with both fields null the
     * result is 0.
     */
    @Override
    public int hashCode() {
        int result;
        result = vpa != null ? vpa.hashCode() : 0;
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VerifyVPAModel(vpa=" + vpa + ", orderId=" + orderId + ')';
    }
}
