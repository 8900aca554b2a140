/*
 * Holds an offer's name, description and code as read from JSON, exposed through getters and
 * compared and hashed over all three values.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Offer info
 *
 * @property name name
 * @property description description
 * @property code code
 */
public final class OfferModel {

    /**
     * No constructor or setter assigns these fields, so they stay null unless Gson fills them from
     * the name, description and code keys.
     */
    @SerializedName("name")
    private final String name = null;

    @SerializedName("description")
    private final String description = null;

    @SerializedName("code")
    private final String code = null;

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "OfferModel(name=" + name + ", description=" + description + ", code=" + code + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OfferModel)) return false;

        OfferModel offerModel = (OfferModel) obj;

        // Fields are compared in declaration order, stopping at the first pair that b.f rejects.
        if (!b.f(name, offerModel.name)) return false;
        if (!b.f(description, offerModel.description)) return false;
        return b.f(code, offerModel.code);
    }

    @Override
    public int hashCode() {
        // Folds name, description and code with multiplier 31, with nulls as 0. With only code
        // set, to a hash k, the result is k.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (code == null ? 0 : code.hashCode());
        return result;
    }

}
