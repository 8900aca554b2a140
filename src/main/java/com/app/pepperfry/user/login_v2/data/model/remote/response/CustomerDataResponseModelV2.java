/*
 * Receives a customer profile from a JSON response: SerializedName maps each snake_case or
 * camelCase key to a field, and every field is read back through a getter. The class declares no
 * constructor or setter, so fields get values only through reflective deserialization such as
 * Gson's and are otherwise null. Numeric and flag fields use boxed Integer and Boolean, so an
 * absent key leaves null rather than 0 or false. equals and hashCode cover all twenty fields in
 * one fixed order, and hashCode also folds in the hash of the nested subscribers object.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class CustomerDataResponseModelV2 {

    /**
     * Typed Object, so its runtime class follows the JSON value found; under Gson's default
     * settings, for example, a JSON number becomes a Double. Its equals and hashCode come from
     * that runtime class.
     */
    @SerializedName("cashback_on_registration")
    private Object cashbackOnRegistration;

    @SerializedName("city")
    private String city;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("dob")
    private String dob;

    @SerializedName("email")
    private String email;

    /**
     * Stored as received; nothing in this class computes the hashed value or checks it against
     * email.
     */
    @SerializedName("hash_email")
    private String hashEmail;

    /**
     * Boxed, so a missing is_in_cart key stays null. Unboxing the getter result into an int throws
     * NullPointerException in that case.
     */
    @SerializedName("is_in_cart")
    private  Integer isInCart;

    @SerializedName("is_in_wishlist")
    private  Integer isInWishlist;

    @SerializedName("lastname")
    private String lastname;

    /**
     * Boolean rather than boolean, so there are three states: true, false, and null when the key
     * is absent.
     */
    @SerializedName("login")
    private Boolean login;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("name")
    private String name;

    @SerializedName("open_order_count")
    private Integer openOrderCount;

    @SerializedName("profile_image")
    private String profileImage;

    /**
     * Nested object read from subscribers_data; its own class decides how it hashes inside this
     * model.
     */
    @SerializedName("subscribers_data")
    private SubscribersDataResponseModelV2 subscribersData;

    @SerializedName("subscribers_key_exist")
    private Boolean subscribersKeyExist;

    /**
     * userId is held as a String, so ids are compared as text.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("userNameInitial")
    private String userNameInitial;

    @SerializedName("walletCreditText")
    private String walletCreditText;

    /**
     * Null when wallet_balance is absent, so callers must check before doing arithmetic with
     * getWalletBalance().
     */
    @SerializedName("wallet_balance")
    private  Integer walletBalance;

    @NonNull
    @Override
    public String toString() {
        // Prints all twenty fields by field name, not JSON key, so isInCart appears where the
        // response used is_in_cart.
        return "CustomerDataResponseModelV2(cashbackOnRegistration=" + cashbackOnRegistration + ", city=" + city + ", createdAt=" + createdAt + ", dob=" + dob + ", email=" + email + ", hashEmail="
                + hashEmail + ", isInCart=" + isInCart + ", isInWishlist=" + isInWishlist + ", lastname=" + lastname + ", login=" + login + ", mobileNo=" + mobileNo + ", name="
                + name + ", openOrderCount=" + openOrderCount + ", profileImage=" + profileImage + ", subscribersData=" + subscribersData + ", subscribersKeyExist=" + subscribersKeyExist
                + ", userId=" + userId + ", userNameInitial=" + userNameInitial + ", walletCreditText=" + walletCreditText + ", walletBalance=" + walletBalance + ')';
    }

    /**
     * Returns the raw Object; callers must check its runtime type before casting.
     */
    public final Object getCashbackOnRegistration() {
        return cashbackOnRegistration;
    }

    public final String getCity() {
        return city;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getDob() {
        return dob;
    }

    public final String getEmail() {
        return email;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CustomerDataResponseModelV2)) {
            return false;
        }

        final CustomerDataResponseModelV2 otherModel = (CustomerDataResponseModelV2) other;
        // Fields are compared in declaration order, each pair passed to b.f, and the first false
        // result returns false without checking the rest.
        if (!b.f(cashbackOnRegistration, otherModel.cashbackOnRegistration)) {
            return false;
        }

        if (!b.f(city, otherModel.city)) {
            return false;
        }

        if (!b.f(createdAt, otherModel.createdAt)) {
            return false;
        }

        if (!b.f(dob, otherModel.dob)) {
            return false;
        }

        if (!b.f(email, otherModel.email)) {
            return false;
        }

        if (!b.f(hashEmail, otherModel.hashEmail)) {
            return false;
        }

        if (!b.f(isInCart, otherModel.isInCart)) {
            return false;
        }

        if (!b.f(isInWishlist, otherModel.isInWishlist)) {
            return false;
        }

        if (!b.f(lastname, otherModel.lastname)) {
            return false;
        }

        if (!b.f(login, otherModel.login)) {
            return false;
        }

        if (!b.f(mobileNo, otherModel.mobileNo)) {
            return false;
        }

        if (!b.f(name, otherModel.name)) {
            return false;
        }

        if (!b.f(openOrderCount, otherModel.openOrderCount)) {
            return false;
        }

        if (!b.f(profileImage, otherModel.profileImage)) {
            return false;
        }

        if (!b.f(subscribersData, otherModel.subscribersData)) {
            return false;
        }

        if (!b.f(subscribersKeyExist, otherModel.subscribersKeyExist)) {
            return false;
        }

        if (!b.f(userId, otherModel.userId)) {
            return false;
        }

        if (!b.f(userNameInitial, otherModel.userNameInitial)) {
            return false;
        }

        if (!b.f(walletCreditText, otherModel.walletCreditText)) {
            return false;
        }

        return b.f(walletBalance, otherModel.walletBalance);
    }

    public final String getHashEmail() {
        return hashEmail;
    }

    public final String getLastname() {
        return lastname;
    }

    /**
     * Returns null, not false, when the login key was missing.
     */
    public final Boolean getLogin() {
        return login;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as the request models, h = h*31 + field hash with a null field adding
        // 0, over twenty steps in declaration order. With only walletBalance set to 5 and every
        // other field null, the result is 5.
        int hashCode = 0;
        if (cashbackOnRegistration != null) {
            hashCode = cashbackOnRegistration.hashCode();
        }
        hashCode *= 31;

        if (city != null) {
            hashCode += city.hashCode();
        }
        hashCode *= 31;

        if (createdAt != null) {
            hashCode += createdAt.hashCode();
        }
        hashCode *= 31;

        if (dob != null) {
            hashCode += dob.hashCode();
        }
        hashCode *= 31;

        if (email != null) {
            hashCode += email.hashCode();
        }
        hashCode *= 31;

        if (hashEmail != null) {
            hashCode += hashEmail.hashCode();
        }
        hashCode *= 31;

        if (isInCart != null) {
            hashCode += isInCart.hashCode();
        }
        hashCode *= 31;

        if (isInWishlist != null) {
            hashCode += isInWishlist.hashCode();
        }
        hashCode *= 31;

        if (lastname != null) {
            hashCode += lastname.hashCode();
        }
        hashCode *= 31;

        if (login != null) {
            hashCode += login.hashCode();
        }
        hashCode *= 31;

        if (mobileNo != null) {
            hashCode += mobileNo.hashCode();
        }
        hashCode *= 31;

        if (name != null) {
            hashCode += name.hashCode();
        }
        hashCode *= 31;

        if (openOrderCount != null) {
            hashCode += openOrderCount.hashCode();
        }
        hashCode *= 31;

        if (profileImage != null) {
            hashCode += profileImage.hashCode();
        }
        hashCode *= 31;

        // Calls SubscribersDataResponseModelV2.hashCode directly, so this result changes whenever
        // that class's hash does.
        if (subscribersData != null) {
            hashCode += subscribersData.hashCode();
        }
        hashCode *= 31;

        if (subscribersKeyExist != null) {
            hashCode += subscribersKeyExist.hashCode();
        }
        hashCode *= 31;

        if (userId != null) {
            hashCode += userId.hashCode();
        }
        hashCode *= 31;

        if (userNameInitial != null) {
            hashCode += userNameInitial.hashCode();
        }
        hashCode *= 31;

        if (walletCreditText != null) {
            hashCode += walletCreditText.hashCode();
        }
        hashCode *= 31;

        if (walletBalance != null) {
            hashCode += walletBalance.hashCode();
        }

        return hashCode;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getName() {
        return name;
    }

    public final Integer getOpenOrderCount() {
        return openOrderCount;
    }

    public final String getProfileImage() {
        return profileImage;
    }

    /**
     * May be null when subscribers_data is absent; subscribersKeyExist is a separate field and is
     * not consulted here.
     */
    public final SubscribersDataResponseModelV2 getSubscribersData() {
        return subscribersData;
    }

    public final Boolean getSubscribersKeyExist() {
        return subscribersKeyExist;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserNameInitial() {
        return userNameInitial;
    }

    public final String getWalletCreditText() {
        return walletCreditText;
    }

    public final Integer getWalletBalance() {
        return walletBalance;
    }

    public final Integer getIsInCart() {
        return isInCart;
    }

    public final Integer getIsInWishlist() {
        return isInWishlist;
    }
}
