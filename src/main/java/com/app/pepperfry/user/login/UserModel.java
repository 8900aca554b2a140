/*
 * Holds one customer's account data, with each field mapped by Gson's @SerializedName to a JSON
 * key. The long constructor takes a bit mask that forces chosen parameters to null or false before
 * they are assigned. The no-argument constructor sets every tested bit, which gives an all-empty
 * model except otpSent, which becomes false. Getters expose a subset of fields, some under two
 * names, and setters change the entity id, names, contact details, gender, about text and new-user
 * flag. setUserInfo copies four fields from a MyAccountModel, and equals, hashCode and toString
 * each cover every field in declaration order.
 */
package com.app.pepperfry.user.login;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for customer.
 */
public final class UserModel {

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("about_me")
    private String aboutMe;

    /**
     * cartCount, addressExist and cartMerged are final and have no constructor parameter, so the
     * constructor always sets them to 0 and false.
     */
    @SerializedName("cart_count")
    private final int cartCount;

    @SerializedName("address_exist")
    private final boolean addressExist;

    @SerializedName("cart_merged")
    private final boolean cartMerged;

    /**
     * Also final, but unlike the three above these come in through the constructor and are nulled
     * by mask bits 1024 and 2048.
     */
    @SerializedName("congratulation_image")
    private final String congratulationImage;

    @SerializedName("congratulation_text")
    private final String congratulationText;

    /**
     * Changeable through setNewUser, and the constructor clears it when mask bit 4096 is set.
     */
    @SerializedName("is_new_user")
    private boolean isNewUser;

    @SerializedName("social_token")
    private String socialToken;

    @SerializedName("wallet_credit_text")
    private String walletCreditText;

    @SerializedName("user_profile_image")
    private String userProfileImage;

    @SerializedName("wallet_text")
    private String walletText;

    /**
     * Boxed, so it can be null. The constructor leaves it null unless mask bit 131072 is set, in
     * which case it becomes false.
     */
    @SerializedName("otp_sent")
    private Boolean otpSent;

    /**
     * otpMessage, emailExistText, emailExist, redirect and welcomeBackText have no constructor
     * parameter, getter or setter, so the constructor always sets them to null or false.
     */
    @SerializedName("otp_message")
    private String otpMessage;

    @SerializedName("email_exist_text")
    private String emailExistText;

    @SerializedName("email_exist")
    private boolean emailExist;

    @SerializedName("redirect")
    private String redirect;

    @SerializedName("user_name_initial")
    private String userNameInitial;

    @SerializedName("welcome_back_text")
    private String welcomeBackText;

    /**
     * Boxed and nullable under both constructors, so callers of getOpenOrderCount must check for
     * null before unboxing.
     */
    @SerializedName("open_order_count")
    private Integer openOrderCount;

    public final String getEmail() {
        return email;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getFullName() {

        // String concatenation turns a null part into the text null, so firstName "A" with
        // lastName null gives "A null". No trimming is done.
        return firstName + " " + lastName;
    }

    public final String getAboutMe() {
        return aboutMe;
    }

    /**
     * Returns the same field as getFirstName. Likewise getSurname matches getLastName,
     * getUserEmail matches getEmail and getUserMobile matches getMobile.
     */
    public final String getGivenName() {
        return firstName;
    }

    public final String getSurname() {
        return lastName;
    }

    public final Integer getOpenOrderCount() {
        return openOrderCount;
    }

    public final String getUserEmail() {
        return email;
    }

    public final String getGender() {
        return gender;
    }

    public final String getEntityId() {
        return entityId;
    }

    public final String getUserMobile() {
        return mobile;
    }

    public final String getUserNameInitial() {
        return userNameInitial;
    }

    public final String getUserProfileImage() {
        return userProfileImage;
    }

    public final String getWalletCreditText() {
        return walletCreditText;
    }

    public final String getWalletText() {
        return walletText;
    }

    public final boolean isNewUser() {
        return isNewUser;
    }

    public final void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setNewUser(boolean newUser) {
        this.isNewUser = newUser;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /** Takes the contact details, initials and picture of the fetched account. */
    public final void setUserInfo(com.app.pepperfry.user.account.model.MyAccountModel account) {
        // Only these four fields change, while names, gender and the rest keep their values. A
        // null account throws NullPointerException on this first call, before anything is
        // assigned.
        this.email = account.getEmail();
        this.mobile = account.getMobile();
        this.userNameInitial = account.getUserNameInitial();
        this.userProfileImage = account.getUserProfileImage();
    }


    public UserModel(String entityId, String email, String mobile, String firstName, String lastName, String gender, String aboutMe, String congratulationImage, String congratulationText, boolean isNewUser, String socialToken, String walletCreditText, String userProfileImage, String walletText, String userNameInitial, Integer openOrderCount, int mask) {
        // Each tested bit of mask replaces one parameter with null or false before assignment.
        // Bits 1, 2 and 4 cover entityId, email and mobile, and so on up to 64 for aboutMe. Bits
        // 1024 through 65536 cover congratulationImage through walletText, 4194304 covers
        // userNameInitial and 16777216 covers openOrderCount. otpSent works the other way: it is
        // false only when bit 131072 is set and null otherwise. Example: mask 6 (2 | 4) nulls
        // email and mobile, keeps every other argument and leaves otpSent null.
        Boolean otpSent2 = ((mask & 131072) != 0) ? false : null;
        entityId = (mask & 1) != 0 ? null : entityId;
        email = (mask & 2) != 0 ? null : email;
        mobile = (mask & 4) != 0 ? null : mobile;
        firstName = (mask & 8) != 0 ? null : firstName;
        lastName = (mask & 16) != 0 ? null : lastName;
        gender = (mask & 32) != 0 ? null : gender;
        aboutMe = (mask & 64) != 0 ? null : aboutMe;
        congratulationImage = (mask & 1024) != 0 ? null : congratulationImage;
        congratulationText = (mask & 2048) != 0 ? null : congratulationText;
        isNewUser = (mask & 4096) != 0 ? false : isNewUser;
        socialToken = (mask & 8192) != 0 ? null : socialToken;
        walletCreditText = (mask & 16384) != 0 ? null : walletCreditText;
        userProfileImage = (mask & 32768) != 0 ? null : userProfileImage;
        walletText = (mask & 65536) != 0 ? null : walletText;
        userNameInitial = (mask & 4194304) != 0 ? null : userNameInitial;
        openOrderCount = (mask & 16777216) != 0 ? null : openOrderCount;

        // The parameters were already overwritten above, so the fields receive the masked values.
        // Fields that have no parameter get fixed defaults here.
        this.entityId = entityId;
        this.email = email;
        this.mobile = mobile;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.aboutMe = aboutMe;
        this.cartCount = 0;
        this.addressExist = false;
        this.cartMerged = false;
        this.congratulationImage = congratulationImage;
        this.congratulationText = congratulationText;
        this.isNewUser = isNewUser;
        this.socialToken = socialToken;
        this.walletCreditText = walletCreditText;
        this.userProfileImage = userProfileImage;
        this.walletText = walletText;
        this.otpSent = otpSent2;
        this.otpMessage = null;
        this.emailExistText = null;
        this.emailExist = false;
        this.redirect = null;
        this.userNameInitial = userNameInitial;
        this.welcomeBackText = null;
        this.openOrderCount = openOrderCount;
    }

    public UserModel() {
        // 33554431 is 2^25 - 1, which sets every bit the main constructor tests. All the arguments
        // passed here become null or false anyway, and otpSent becomes false, whereas mask 0 with
        // the same arguments would leave otpSent null.
        this(null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, null, null, 33554431);
    }

    @Override
    public final String toString() {
        // Several labels differ from the field names: entityId prints as userId, email as
        // userEmail, gender as userGender and addressExist as isAddressExist. Log text therefore
        // cannot be matched to fields by name.
        return "UserModel(" +
                "userId=" + entityId + ", " +
                "userEmail=" + email + ", " +
                "userMobile=" + mobile + ", " +
                "firstName=" + firstName + ", " +
                "lastName=" + lastName + ", " +
                "userGender=" + gender + ", " +
                "aboutMe=" + aboutMe + ", " +
                "cartCount=" + cartCount + ", " +
                "isAddressExist=" + addressExist + ", " +
                "isCartMerged=" + cartMerged + ", " +
                "congratulationImage=" + congratulationImage + ", " +
                "congratulationText=" + congratulationText + ", " +
                "isNewUser=" + isNewUser + ", " +
                "socialToken=" + socialToken + ", " +
                "walletCreditText=" + walletCreditText + ", " +
                "userProfileImage=" + userProfileImage + ", " +
                "walletText=" + walletText + ", " +
                "otpSent=" + otpSent + ", " +
                "otpMessage=" + otpMessage + ", " +
                "emailExistText=" + emailExistText + ", " +
                "emailExist=" + emailExist + ", " +
                "redirect=" + redirect + ", " +
                "userNameInitial=" + userNameInitial + ", " +
                "welcomeBackText=" + welcomeBackText + ", " +
                "openOrderCount=" + openOrderCount + ')';
    }

    @Override
    public final int hashCode() {
        // Mixes all 25 fields in declaration order with the 31-multiplier scheme, counting null as
        // 0 and booleans as 1 or 0, and int overflow simply wraps. equals compares the same
        // fields, so equal models get equal hashes. Example: the main constructor with every
        // argument null or false and mask 0 yields only nulls, falses and zeros, so each step
        // computes 31 * 0 + 0 and the result is 0.
        String userId = this.entityId;
        int result = userId != null ? userId.hashCode() : 0;
        String userEmail = this.email;
        result = 31 * result + (userEmail != null ? userEmail.hashCode() : 0);
        String userMobile = this.mobile;
        result = 31 * result + (userMobile != null ? userMobile.hashCode() : 0);
        String firstName = this.firstName;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        String lastName = this.lastName;
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        String userGender = this.gender;
        result = 31 * result + (userGender != null ? userGender.hashCode() : 0);
        String aboutMe = this.aboutMe;
        result = 31 * result + (aboutMe != null ? aboutMe.hashCode() : 0);
        result = 31 * result + this.cartCount;
        boolean addressExist = this.addressExist;
        int bit = addressExist ? 1 : 0;
        result = 31 * result + bit;
        boolean cartMerged = this.cartMerged;
        bit = cartMerged ? 1 : 0;
        result = 31 * result + bit;
        String congratulationImage = this.congratulationImage;
        result = 31 * result + (congratulationImage != null ? congratulationImage.hashCode() : 0);
        String congratulationText = this.congratulationText;
        result = 31 * result + (congratulationText != null ? congratulationText.hashCode() : 0);
        boolean flag = this.isNewUser;
        bit = flag ? 1 : 0;
        result = 31 * result + bit;
        String socialToken = this.socialToken;
        result = 31 * result + (socialToken != null ? socialToken.hashCode() : 0);
        String walletCreditText = this.walletCreditText;
        result = 31 * result + (walletCreditText != null ? walletCreditText.hashCode() : 0);
        String userProfileImage = this.userProfileImage;
        result = 31 * result + (userProfileImage != null ? userProfileImage.hashCode() : 0);
        String walletText = this.walletText;
        result = 31 * result + (walletText != null ? walletText.hashCode() : 0);
        Boolean otpSent = this.otpSent;
        result = 31 * result + (otpSent != null ? otpSent.hashCode() : 0);
        String otpMessage = this.otpMessage;
        result = 31 * result + (otpMessage != null ? otpMessage.hashCode() : 0);
        String emailExistText = this.emailExistText;
        result = 31 * result + (emailExistText != null ? emailExistText.hashCode() : 0);
        flag = this.emailExist;
        result = 31 * result + (flag ? 1 : 0);
        String redirect = this.redirect;
        result = 31 * result + (redirect != null ? redirect.hashCode() : 0);
        String userNameInitial = this.userNameInitial;
        result = 31 * result + (userNameInitial != null ? userNameInitial.hashCode() : 0);
        String welcomeBackText = this.welcomeBackText;
        result = 31 * result + (welcomeBackText != null ? welcomeBackText.hashCode() : 0);
        Integer openOrderCount = this.openOrderCount;
        result = 31 * result + (openOrderCount != null ? openOrderCount.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object it) {
        // Returns true at once for the same instance. A null argument or any non-UserModel fails
        // the instanceof test and returns false.
        if (this == it) {
            return true;
        } else if (!(it instanceof UserModel)) {
            return false;
        } else {
            UserModel other = (UserModel) it;
            // Checks fields in the same order hashCode mixes them and returns false at the first
            // check that fails. Primitive fields are compared with != and the rest go through b.f.
            if (!b.f(this.entityId, other.entityId)) {
                return false;
            } else if (!b.f(this.email, other.email)) {
                return false;
            } else if (!b.f(this.mobile, other.mobile)) {
                return false;
            } else if (!b.f(this.firstName, other.firstName)) {
                return false;
            } else if (!b.f(this.lastName, other.lastName)) {
                return false;
            } else if (!b.f(this.gender, other.gender)) {
                return false;
            } else if (!b.f(this.aboutMe, other.aboutMe)) {
                return false;
            } else if (this.cartCount != other.cartCount) {
                return false;
            } else if (this.addressExist != other.addressExist) {
                return false;
            } else if (this.cartMerged != other.cartMerged) {
                return false;
            } else if (!b.f(this.congratulationImage, other.congratulationImage)) {
                return false;
            } else if (!b.f(this.congratulationText, other.congratulationText)) {
                return false;
            } else if (this.isNewUser != other.isNewUser) {
                return false;
            } else if (!b.f(this.socialToken, other.socialToken)) {
                return false;
            } else if (!b.f(this.walletCreditText, other.walletCreditText)) {
                return false;
            } else if (!b.f(this.userProfileImage, other.userProfileImage)) {
                return false;
            } else if (!b.f(this.walletText, other.walletText)) {
                return false;
            } else if (!b.f(this.otpSent, other.otpSent)) {
                return false;
            } else if (!b.f(this.otpMessage, other.otpMessage)) {
                return false;
            } else if (!b.f(this.emailExistText, other.emailExistText)) {
                return false;
            } else if (this.emailExist != other.emailExist) {
                return false;
            } else if (!b.f(this.redirect, other.redirect)) {
                return false;
            } else if (!b.f(this.userNameInitial, other.userNameInitial)) {
                return false;
            } else if (!b.f(this.welcomeBackText, other.welcomeBackText)) {
                return false;
            } else {
                // Reached only when every earlier field matched, so this last comparison decides
                // the result.
                return b.f(this.openOrderCount, other.openOrderCount);
            }
        }
    }
}
