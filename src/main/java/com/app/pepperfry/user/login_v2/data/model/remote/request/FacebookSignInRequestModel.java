/*
 * Holds the fields sent as a Facebook sign-in request body, with SerializedName giving the JSON
 * key for each field. All fields are final and set once by the constructor, so an instance cannot
 * change after creation. equals and hashCode walk the same seven fields in the same order, so two
 * instances built from equal arguments compare equal and hash alike.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class FacebookSignInRequestModel {

    @SerializedName("authToken")
    private final String authToken;

    @SerializedName("id")
    private final String id;

    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("firstName")
    private final String firstName;

    @SerializedName("lastName")
    private final String lastName;

    @SerializedName("photoUrl")
    private final String photoUrl;

    /**
     * All seven parameters are String, so a swapped pair of arguments still compiles. The order
     * must be authToken, id, name, email, firstName, lastName, photoUrl.
     */
    public FacebookSignInRequestModel(final String authToken, final String id, final String name, final String email, final String firstName, final String lastName, final String photoUrl) {
        this.authToken = authToken;
        this.id = id;
        this.name = name;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
    }

    @NonNull
    @Override
    public String toString() {
        // The authToken value is printed under the label token, not authToken.
        return "FacebookSignInRequestModel(token=" + authToken + ", id=" + id + ", name=" + name + ", email=" + email + ", firstName=" + firstName + ", lastName=" + lastName + ", photoUrl=" + photoUrl + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FacebookSignInRequestModel)) {
            return false;
        }

        final FacebookSignInRequestModel otherModel = (FacebookSignInRequestModel) other;
        // Each field pair goes to b.f in declaration order, and the first false result ends the
        // comparison.
        if (!b.f(authToken, otherModel.authToken)) {
            return false;
        }

        if (!b.f(id, otherModel.id)) {
            return false;
        }

        if (!b.f(name, otherModel.name)) {
            return false;
        }

        if (!b.f(email, otherModel.email)) {
            return false;
        }

        if (!b.f(firstName, otherModel.firstName)) {
            return false;
        }

        if (!b.f(lastName, otherModel.lastName)) {
            return false;
        }

        return b.f(photoUrl, otherModel.photoUrl);
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right as h = h*31 + field hash, with a null field adding 0.
        // With every field null the result stays 0, and large values wrap silently in int
        // arithmetic.
        int hashCode = 0;
        if (authToken != null) {
            hashCode = authToken.hashCode();
        }
        hashCode *= 31;

        if (id != null) {
            hashCode += id.hashCode();
        }
        hashCode *= 31;

        if (name != null) {
            hashCode += name.hashCode();
        }
        hashCode *= 31;

        if (email != null) {
            hashCode += email.hashCode();
        }
        hashCode *= 31;

        if (firstName != null) {
            hashCode += firstName.hashCode();
        }
        hashCode *= 31;

        if (lastName != null) {
            hashCode += lastName.hashCode();
        }
        hashCode *= 31;

        if (photoUrl != null) {
            hashCode += photoUrl.hashCode();
        }

        return hashCode;
    }
}
