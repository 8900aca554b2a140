/*
 * Response to a consultation booking, carrying only the requirement id the server returns. There
 * is no constructor or setter, so the field gets its value only through Gson's reflection, and it
 * stays null if the JSON lacks requirement_id.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class BookFreeConsultationResponseModel {

    @SerializedName("requirement_id")
    private String requirementId;

    public final String toString() {
        return new StringBuilder("BookFreeConsultationResponseModel(requirementId=").append(this.requirementId).append(')').toString();
    }

    public final String getRequirementId() {
        return this.requirementId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookFreeConsultationResponseModel)) {
            return false;
        }
        if (!b.f(this.requirementId, ((BookFreeConsultationResponseModel) obj).requirementId)) {
            return false;
        }
        return true;
    }

    /**
     * A null id hashes to 0; otherwise the result is the string's own hash.
     */
    public final int hashCode() {
        String requirementId = this.requirementId;
        return requirementId == null ? 0 : requirementId.hashCode();
    }
}
