/*
 * Receives one email entry from a JSON response, mapped by SerializedName to an entity id, the
 * email and a previouslyLogin flag, all readable through getters. The class has no setter or
 * constructor, so only reflective deserialization fills the fields, and absent keys stay null.
 * equals and hashCode use all three fields in the order entityId, email, previouslyLogin.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class MultipleEmailResponseModelV2 {

    @SerializedName("entity_id")
    private Long entityId;

    @SerializedName("email")
    private String email;

    @SerializedName("previouslyLogin")
    private Boolean previouslyLogin;

    @NonNull
    @Override
    public String toString() {
        // The entityId value is printed under the label id.
        return "MultipleEmailResponseModelV2(id=" + entityId + ", email=" + email + ", previouslyLogin=" + previouslyLogin + ')';
    }

    public final String getEmail() {
        return email;
    }

    public final Long getEntityId() {
        return entityId;
    }

    public final Boolean getPreviouslyLogin() {
        return previouslyLogin;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MultipleEmailResponseModelV2)) {
            return false;
        }

        final MultipleEmailResponseModelV2 otherModel = (MultipleEmailResponseModelV2) other;
        if (!b.f(entityId, otherModel.entityId)) {
            return false;
        }

        if (!b.f(email, otherModel.email)) {
            return false;
        }

        return b.f(previouslyLogin, otherModel.previouslyLogin);
    }

    @Override
    public int hashCode() {
        // Example: entityId 5, email null and previouslyLogin false give 5, then 155, then 4805,
        // then 4805 + Boolean.FALSE.hashCode() 1237 = 6042.
        int hashCode = 0;
        if (entityId != null) {
            hashCode = entityId.hashCode();
        }
        hashCode *= 31;

        if (email != null) {
            hashCode += email.hashCode();
        }
        hashCode *= 31;

        if (previouslyLogin != null) {
            hashCode += previouslyLogin.hashCode();
        }

        return hashCode;
    }
}
