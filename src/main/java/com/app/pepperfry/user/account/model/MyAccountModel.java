/*
 * Holds the account page response parsed by Gson: profile details, a cart count, popup texts and
 * the list of AccountItemModel entries. Nothing in the class assigns its fields, so every value
 * comes from the annotated JSON keys. A key missing from the response leaves its field null, or 0
 * for cartCount. equals and hashCode cover the same thirteen fields in the same order and end with
 * the item list, whose ArrayList hash combines each AccountItemModel's own hashCode.
 */
package com.app.pepperfry.user.account.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MyAccountModel {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("cartCount")
    private int cartCount;

    @SerializedName("user_name_initial")
    private String userNameInitial;

    @SerializedName("page_title")
    private String pageTitle;

    @SerializedName("user_profile_image")
    private String userProfileImage;

    /**
     * The JSON key for this list is "list".
     */
    @SerializedName("list")
    private ArrayList<AccountItemModel> accountItems;


    @SerializedName("cs_email")
    private String csEmail;

    @SerializedName("profile_edit_error_popup_text")
    private String profileEditErrorPopupText;

    @SerializedName("refer_popup_text")
    private String referPopupText;

    @SerializedName("refer_popup_button_text")
    private String referPopupButtonText;

    @SerializedName("refer_popup_button_url")
    private String referPopupButtonUrl;

    public final String getCsEmail(){
        return this.csEmail;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns the stored ArrayList itself, not a copy. Adding, removing or editing items through
     * it changes this model's equals and hashCode results.
     */
    public final ArrayList<AccountItemModel> getAccountItems(){
        return this.accountItems;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyAccountModel)) {
            return false;
        }
        MyAccountModel myAccountModel = (MyAccountModel) obj;
        // Fields are compared in a different order from their declarations, with cartCount between
        // userProfileImage and csEmail. The first mismatch returns false.
        if (!b.f(this.name, myAccountModel.name)) {
            return false;
        }
        if (!b.f(this.email, myAccountModel.email)) {
            return false;
        }
        if (!b.f(this.mobile, myAccountModel.mobile)) {
            return false;
        }
        if (!b.f(this.userNameInitial, myAccountModel.userNameInitial)) {
            return false;
        }
        if (!b.f(this.userProfileImage, myAccountModel.userProfileImage)) {
            return false;
        }
        // cartCount is the only primitive field, so it is compared with != instead of through b.f.
        if (this.cartCount != myAccountModel.cartCount) {
            return false;
        }
        if (!b.f(this.csEmail, myAccountModel.csEmail)) {
            return false;
        }
        if (!b.f(this.pageTitle, myAccountModel.pageTitle)) {
            return false;
        }
        if (!b.f(this.profileEditErrorPopupText, myAccountModel.profileEditErrorPopupText)) {
            return false;
        }
        if (!b.f(this.referPopupText, myAccountModel.referPopupText)) {
            return false;
        }
        if (!b.f(this.referPopupButtonText, myAccountModel.referPopupButtonText)) {
            return false;
        }
        if (!b.f(this.referPopupButtonUrl, myAccountModel.referPopupButtonUrl)) {
            return false;
        }
        // The item list is compared last, only after every scalar field has matched.
        return b.f(this.accountItems, myAccountModel.accountItems);
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getProfileEditErrorPopupText() {
        return this.profileEditErrorPopupText;
    }

    public final String getReferPopupButtonText() {
        return this.referPopupButtonText;
    }

    public int hashCode() {
        String nameValue = this.name;
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0. With every field null and cartCount 2, the value is 62 after cartCount,
        // then 1922, 59582, 1847042, 57258302 and 1775007362. The next multiply wraps past the int
        // range to -809346626, which is returned because the null list adds 0.
        int nameHash = (nameValue == null ? 0 : nameValue.hashCode()) * 31;
        String emailValue = this.email;
        int emailHash = (nameHash + (emailValue == null ? 0 : emailValue.hashCode())) * 31;
        String mobileValue = this.mobile;
        int mobileHash = (emailHash + (mobileValue == null ? 0 : mobileValue.hashCode())) * 31;
        String userNameInitialValue = this.userNameInitial;
        int userNameInitialHash = (mobileHash + (userNameInitialValue == null ? 0 : userNameInitialValue.hashCode())) * 31;
        String userProfileImageValue = this.userProfileImage;
        // userProfileImage and cartCount are folded in one expression: the image hash is added and
        // multiplied by 31, then cartCount is added and the total is multiplied by 31 again.
        int cartCountHash = (((userNameInitialHash + (userProfileImageValue == null ? 0 : userProfileImageValue.hashCode())) * 31) + this.cartCount) * 31;
        String csEmailValue = this.csEmail;
        int csEmailHash = (cartCountHash + (csEmailValue == null ? 0 : csEmailValue.hashCode())) * 31;
        String pageTitleValue = this.pageTitle;
        int pageTitleHash = (csEmailHash + (pageTitleValue == null ? 0 : pageTitleValue.hashCode())) * 31;
        String profileEditValue = this.profileEditErrorPopupText;
        int profileEditHash = (pageTitleHash + (profileEditValue == null ? 0 : profileEditValue.hashCode())) * 31;
        String referPopupTextValue = this.referPopupText;
        int referPopupTextHash = (profileEditHash + (referPopupTextValue == null ? 0 : referPopupTextValue.hashCode())) * 31;
        String referPopupButtonTextValue = this.referPopupButtonText;
        int referPopupButtonTextHash = (referPopupTextHash + (referPopupButtonTextValue == null ? 0 : referPopupButtonTextValue.hashCode())) * 31;
        String referPopupButtonUrlValue = this.referPopupButtonUrl;
        int referPopupButtonUrlHash = (referPopupButtonTextHash + (referPopupButtonUrlValue == null ? 0 : referPopupButtonUrlValue.hashCode())) * 31;
        ArrayList<AccountItemModel> items = this.accountItems;
        // The list term is added with no final multiply.
        return referPopupButtonUrlHash + (items != null ? items.hashCode() : 0);
    }

    public final String getReferPopupButtonUrl() {
        return this.referPopupButtonUrl;
    }

    public final String getReferPopupText() {
        return this.referPopupText;
    }

    public final String getUserNameInitial() {
        return this.userNameInitial;
    }

    public final String getUserProfileImage() {
        return this.userProfileImage;
    }

    public String toString() {
        // Some labels here differ from the field names, such as profileEditText,
        // referPopupBtnText, referPopupBtnUrl and list, so logs show those shorter names.
        StringBuilder builder = new StringBuilder("MyAccountModel(name=").append((Object) this.name).append(", email=").append((Object) this.email).append(", mobile=").append((Object) this.mobile).append(", userNameInitial=").append((Object) this.userNameInitial).append(", userProfileImage=").append((Object) this.userProfileImage).append(", cartCount=").append(this.cartCount).append(", csEmail=").append((Object) this.csEmail).append(", pageTitle=").append((Object) this.pageTitle).append(", profileEditText=").append((Object) this.profileEditErrorPopupText).append(", referPopupText=").append((Object) this.referPopupText).append(", referPopupBtnText=").append((Object) this.referPopupButtonText).append(", referPopupBtnUrl=").append((Object) this.referPopupButtonUrl).append(", list=");
        return builder.append(this.accountItems).append(')').toString();
    }




}
