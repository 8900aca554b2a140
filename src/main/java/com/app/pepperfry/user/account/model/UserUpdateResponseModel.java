/*
 * The user record returned after a profile update, read by Gson from the firstname, lastname,
 * mobile, entity_id, email and name keys. Getters exist only for the first name, last name and
 * mobile. The entity id, email and full name are used only by toString, equals and hashCode, which
 * cover all six fields in the same order.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class UserUpdateResponseModel {
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("email")
    private String email;
    /**
     * The JSON key "name" fills fullName. It is separate from firstName and lastName, and no code
     * here derives it from them.
     */
    @SerializedName("name")
    private String fullName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "UserUpdateResponseModel(entityId=" + entityId + ", " +
                "firstName=" + firstName + ", lastName=" + lastName + ", " +
                "mobile=" + mobile + ", email=" + email + ", fullName=" +
                fullName + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserUpdateResponseModel)) return false;

        UserUpdateResponseModel other = (UserUpdateResponseModel) o;
        if (!b.f(entityId, other.entityId)) return false;
        if (!b.f(firstName, other.firstName)) return false;
        if (!b.f(lastName, other.lastName)) return false;
        if (!b.f(mobile, other.mobile)) return false;
        if (!b.f(email, other.email)) return false;
        if (!b.f(fullName, other.fullName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The running total starts from entityId, then for each later field is multiplied by 31
        // and has that field's hash added, with null as 0. A record with every field null hashes
        // to 0.
        var result = entityId == null ? 0 : entityId.hashCode();
        result = result * 31;
        result = result + (firstName == null ? 0 : firstName.hashCode());
        result = result * 31;
        result = result + (lastName == null ? 0 : lastName.hashCode());
        result = result * 31;
        result = result + (mobile == null ? 0 : mobile.hashCode());
        result = result * 31;
        result = result + (email == null ? 0 : email.hashCode());
        result = result * 31;
        result = result + (fullName == null ? 0 : fullName.hashCode());
        return result;
    }
}
