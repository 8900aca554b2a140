/*
 * Wraps the single idToken sent as a Google sign-in request body. The field is final and keyed by
 * SerializedName, and equals and hashCode depend on it alone.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class GoogleSignInRequestModel {

    @SerializedName("idToken")
    private final String idToken;

    public GoogleSignInRequestModel(final String idToken) {
        this.idToken = idToken;
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleSignInRequestModel(token=" + idToken + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GoogleSignInRequestModel)) {
            return false;
        }

        final GoogleSignInRequestModel otherModel = (GoogleSignInRequestModel) other;
        return b.f(idToken, otherModel.idToken);
    }

    @Override
    public int hashCode() {
        // A null idToken hashes to 0, so two instances with null tokens hash alike.
        return idToken != null ? idToken.hashCode() : 0;
    }
}
