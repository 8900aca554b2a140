/*
 * Holds a text string and an optional ModalModel parsed by Gson from the "text" and "modal" keys.
 * The no-args constructor sets both final fields to null, and Gson then overwrites them
 * reflectively. No getters are shown; the class exposes its contents only through toString, equals
 * and hashCode.
 */
package com.app.pepperfry.cart.models.cart_models;

import com.google.gson.annotations.SerializedName;

public final class StateRequirementsModel {

    @SerializedName("text")
    private final String text;

    @SerializedName("modal")
    private final ModalModel modal;

    /**
     * Gson calls this no-args constructor before setting fields, so absent keys leave these nulls
     * in place.
     */
    public StateRequirementsModel() {
        this.text = null;
        this.modal = null;
    }

    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("StateRequirementsModel(text=");
        sb.append(this.text);
        sb.append(", modal=");
        sb.append(this.modal);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateRequirementsModel)) {
            return false;
        }
        StateRequirementsModel stateRequirementsModel = (StateRequirementsModel) obj;
        return ch.qos.logback.core.pattern.util.b.f(this.text, stateRequirementsModel.text) && ch.qos.logback.core.pattern.util.b.f(this.modal, stateRequirementsModel.modal);
    }

    /**
     * text's hash is multiplied by 31 and modal's hash added, with null counted as 0; text "a"
     * (97) and no modal give 3007.
     */
    public final int hashCode() {
        String str = this.text;
        int lastHash = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ModalModel modalModel = this.modal;
        if (modalModel != null) {
            lastHash = modalModel.hashCode();
        }
        return hashCode + lastHash;
    }
}
