/*
 * Eight header, link, banner and button-label strings that Gson reads from the annotated JSON
 * keys. The class has no declared constructor, so fields missing from the JSON stay null. Only the
 * popup banner and the two banner button texts have getters. equals and hashCode both go through
 * all eight fields in declaration order, so instances with equal fields produce the same hash.
 */
package com.app.pepperfry.home.main.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class RegistrationHeaderModel {

    /**
     * Has no getter; it is read only by toString, equals and hashCode, as are subHeader, url,
     * title and additionalHeader.
     */
    @SerializedName("header")
    private String header;

    @SerializedName("sub_header")
    private String subHeader;

    @SerializedName("url")
    private String url;

    @SerializedName("popup_banner")
    private String popupBanner;

    @SerializedName("title")
    private String title;

    @SerializedName("additional_header")
    private String additionalHeader;

    /**
     * The JSON key ends in _text, while toString labels this value regBannerOk.
     */
    @SerializedName("reg_banner_ok_text")
    private String regBannerOkText;

    @SerializedName("reg_banner_cancel_text")
    private String regBannerCancelText;

    public String toString() {
        return "RegistrationHeaderModel(header=" + this.header + ", subHeader=" + this.subHeader + ", url=" + this.url + ", popupBanner=" + this.popupBanner + ", title=" + this.title + ", additionalHeader=" + this.additionalHeader + ", regBannerOk=" + this.regBannerOkText + ", regBannerCancel=" + this.regBannerCancelText + ')';
    }

    public final String getPopupBanner() {
        return this.popupBanner;
    }

    public final String getRegBannerCancelText() {
        return this.regBannerCancelText;
    }

    public final String getRegBannerOkText() {
        return this.regBannerOkText;
    }

    /**
     * The identity check returns true early, and the instanceof test rejects null and other types.
     * The fields are then checked in declaration order, and the first one that b.f rejects returns
     * false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationHeaderModel)) {
            return false;
        }
        RegistrationHeaderModel registrationHeaderModel = (RegistrationHeaderModel) obj;
        if (!b.f(this.header, registrationHeaderModel.header)) {
            return false;
        }
        if (!b.f(this.subHeader, registrationHeaderModel.subHeader)) {
            return false;
        }
        if (!b.f(this.url, registrationHeaderModel.url)) {
            return false;
        }
        if (!b.f(this.popupBanner, registrationHeaderModel.popupBanner)) {
            return false;
        }
        if (!b.f(this.title, registrationHeaderModel.title)) {
            return false;
        }
        if (!b.f(this.additionalHeader, registrationHeaderModel.additionalHeader)) {
            return false;
        }
        if (!b.f(this.regBannerOkText, registrationHeaderModel.regBannerOkText)) {
            return false;
        }
        if (!b.f(this.regBannerCancelText, registrationHeaderModel.regBannerCancelText)) {
            return false;
        }
        return true;
    }

    /**
     * A base-31 polynomial over the eight fields in declaration order, where a null field counts
     * as 0 and int overflow wraps. For example, if only regBannerCancelText is set, to "a", every
     * earlier term is 0 and the result is 97.
     */
    public int hashCode() {
        int i;
        String str = this.header;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // i3 briefly holds the header term; after that it is reused for each later field's hash.
        int i3 = i * 31;
        str = this.subHeader;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // Worked example with header "a" and subHeader "b": (3007 plus 98) times 31 gives 96255
        // before url is added.
        i = (i3 + i) * 31;
        str = this.url;
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        i = (i + i3) * 31;
        str = this.popupBanner;
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        i = (i + i3) * 31;
        str = this.title;
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        i = (i + i3) * 31;
        str = this.additionalHeader;
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        i = (i + i3) * 31;
        str = this.regBannerOkText;
        if (str == null) {
            i3 = 0;
        } else {
            i3 = str.hashCode();
        }
        i = (i + i3) * 31;
        str = this.regBannerCancelText;
        if (str != null) {
            i2 = str.hashCode();
        }
        // The last field's hash is added without a further multiplication by 31.
        return i + i2;
    }
}
