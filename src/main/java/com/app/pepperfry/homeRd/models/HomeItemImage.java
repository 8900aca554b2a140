/*
 * Describes one image item from a home response: audit fields, per-screen image strings, ordering
 * and validity flags, and two link fields, all read from JSON keys. getNavigationUrl chooses
 * between the app link and the redirect link, and getUrl delegates to it. equals, hashCode and
 * toString each walk all 25 fields in declaration order. Two items therefore compare equal only
 * after every field has passed its comparison.
 */
package com.app.pepperfry.homeRd.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.google.gson.annotations.SerializedName;

public final class HomeItemImage {

    @SerializedName("created_at")
    private String createdAt = null;

    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("created_by")
    private String createdBy = null;

    @SerializedName("updated_by")
    private String updatedBy = null;

    @SerializedName("deleted")
    private String deleted = null;

    @SerializedName("deleted_by")
    private String deletedBy = null;

    @SerializedName("deleted_on")
    private String deletedOn = null;

    /**
     * Mapped from the JSON key id; toString also prints it as id.
     */
    @SerializedName("id")
    private String imageId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("alt")
    private String alt = null;

    @SerializedName("sub_title")
    private String subTitle = null;

    @SerializedName("large_screen")
    private String largeScreen = null;

    @SerializedName("desktop")
    private String desktop = null;

    @SerializedName("tablet")
    private String tablet = null;

    @SerializedName("mobile")
    private String mobile = null;

    /**
     * Boxed, so an absent JSON value stays null, which hashCode counts as 0.
     */
    @SerializedName("order")
    private Integer order = null;

    @SerializedName("is_enabled")
    private Boolean isEnabled = null;

    /**
     * Final, starting null and with no setter, so its value can come only from the JSON mapping;
     * toString labels it _appUrl.
     */
    @SerializedName("app_url")
    private final String appUrl = null;

    @SerializedName("redirect_url")
    private String redirectUrl = null;

    @SerializedName("default_image")
    private String defaultImage = null;

    @SerializedName("valid_from")
    private String validFrom = null;

    @SerializedName("item_id")
    private String itemId = null;

    @SerializedName("valid_to")
    private String validTo = null;

    /**
     * Mapped from the key additiondata, the same name toString prints.
     */
    @SerializedName("additiondata")
    private String additionalData = null;

    @SerializedName("validity_status")
    private Boolean validityStatus = null;

    /**
     * Alias kept for callers that ask for a plain URL; the result is identical to
     * getNavigationUrl.
     */
    public final String getUrl() {
        return getNavigationUrl();
    }

    public final String getNavigationUrl() {
        // Uses appUrl whenever FormatExtensionsKt.isNotEmptyString accepts it, and otherwise falls
        // back to redirectUrl, which may itself be null. For example, a null appUrl with
        // redirectUrl set returns redirectUrl.
        return FormatExtensionsKt.isNotEmptyString(appUrl) ? appUrl : redirectUrl;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        if (this == object) {
            return true;
        }
        // A null argument fails instanceof, so it returns false here.
        if ((object instanceof HomeItemImage) != true) {
            return false;
        }
        HomeItemImage rhs = ((HomeItemImage) object);
        // Fields are checked in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (b.f(this.createdAt, rhs.createdAt) != true) {
            return false;
        }
        if (b.f(this.updatedAt, rhs.updatedAt) != true) {
            return false;
        }
        if (b.f(this.createdBy, rhs.createdBy) != true) {
            return false;
        }
        if (b.f(this.updatedBy, rhs.updatedBy) != true) {
            return false;
        }
        if (b.f(this.deleted, rhs.deleted) != true) {
            return false;
        }
        if (b.f(this.deletedBy, rhs.deletedBy) != true) {
            return false;
        }
        if (b.f(this.deletedOn, rhs.deletedOn) != true) {
            return false;
        }
        if (b.f(this.imageId, rhs.imageId) != true) {
            return false;
        }
        if (b.f(this.title, rhs.title) != true) {
            return false;
        }
        if (b.f(this.alt, rhs.alt) != true) {
            return false;
        }
        if (b.f(this.subTitle, rhs.subTitle) != true) {
            return false;
        }
        if (b.f(this.largeScreen, rhs.largeScreen) != true) {
            return false;
        }
        if (b.f(this.desktop, rhs.desktop) != true) {
            return false;
        }
        if (b.f(this.tablet, rhs.tablet) != true) {
            return false;
        }
        if (b.f(this.mobile, rhs.mobile) != true) {
            return false;
        }
        if (b.f(this.order, rhs.order) != true) {
            return false;
        }
        if (b.f(this.isEnabled, rhs.isEnabled) != true) {
            return false;
        }
        if (b.f(this.appUrl, rhs.appUrl) != true) {
            return false;
        }
        if (b.f(this.redirectUrl, rhs.redirectUrl) != true) {
            return false;
        }
        if (b.f(this.defaultImage, rhs.defaultImage) != true) {
            return false;
        }
        if (b.f(this.validFrom, rhs.validFrom) != true) {
            return false;
        }
        if (b.f(this.itemId, rhs.itemId) != true) {
            return false;
        }
        if (b.f(this.validTo, rhs.validTo) != true) {
            return false;
        }
        if (b.f(this.additionalData, rhs.additionalData) != true) {
            return false;
        }
        // Once all 24 earlier fields have matched, validityStatus alone decides the result.
        if (b.f(this.validityStatus, rhs.validityStatus)) {
            equal = true;
        } else
            equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        // Starting from 0, each field folds in as 31*result plus its hash, with null counted as 0.
        // If only createdAt is set, with hash h, the result is h*31^24, wrapping on int overflow.
        int result = 0;
        result = 31 * result + ((this.createdAt == null) ? 0 : this.createdAt.hashCode());
        result = 31 * result + ((this.updatedAt == null) ? 0 : this.updatedAt.hashCode());
        result = 31 * result + ((this.createdBy == null) ? 0 : this.createdBy.hashCode());
        result = 31 * result + ((this.updatedBy == null) ? 0 : this.updatedBy.hashCode());
        result = 31 * result + ((this.deleted == null) ? 0 : this.deleted.hashCode());
        result = 31 * result + ((this.deletedBy == null) ? 0 : this.deletedBy.hashCode());
        result = 31 * result + ((this.deletedOn == null) ? 0 : this.deletedOn.hashCode());
        result = 31 * result + ((this.imageId == null) ? 0 : this.imageId.hashCode());
        result = 31 * result + ((this.title == null) ? 0 : this.title.hashCode());
        result = 31 * result + ((this.alt == null) ? 0 : this.alt.hashCode());
        result = 31 * result + ((this.subTitle == null) ? 0 : this.subTitle.hashCode());
        result = 31 * result + ((this.largeScreen == null) ? 0 : this.largeScreen.hashCode());
        result = 31 * result + ((this.desktop == null) ? 0 : this.desktop.hashCode());
        result = 31 * result + ((this.tablet == null) ? 0 : this.tablet.hashCode());
        result = 31 * result + ((this.mobile == null) ? 0 : this.mobile.hashCode());
        // Boxed values use their own hashCode, so order 3 contributes 3 and Boolean true
        // contributes 1231.
        result = 31 * result + ((this.order == null) ? 0 : this.order.hashCode());
        result = 31 * result + ((this.isEnabled == null) ? 0 : this.isEnabled.hashCode());
        result = 31 * result + ((this.appUrl == null) ? 0 : this.appUrl.hashCode());
        result = 31 * result + ((this.redirectUrl == null) ? 0 : this.redirectUrl.hashCode());
        result = 31 * result + ((this.defaultImage == null) ? 0 : this.defaultImage.hashCode());
        result = 31 * result + ((this.validFrom == null) ? 0 : this.validFrom.hashCode());
        result = 31 * result + ((this.itemId == null) ? 0 : this.itemId.hashCode());
        result = 31 * result + ((this.validTo == null) ? 0 : this.validTo.hashCode());
        result = 31 * result + ((this.additionalData == null) ? 0 : this.additionalData.hashCode());
        result = 31 * result + ((this.validityStatus == null) ? 0 : this.validityStatus.hashCode());
        return result;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getSubTitle() { return subTitle; }

    public final String getTitle() { return title; }

    @Override
    public final String toString() {
        // The (Object) casts do not change the output; null fields print as the text null.
        return "HomeItemImage(createdAt=" + (Object)this.createdAt + ", updatedAt=" + (Object)this.updatedAt + ", createdBy=" + (Object)this.createdBy + ", updatedBy=" + (Object)this.updatedBy + ", deleted=" + (Object)this.deleted + ", deletedBy=" + (Object)this.deletedBy + ", deletedOn=" + (Object)this.deletedOn + ", id=" + (Object)this.imageId + ", title=" + (Object)this.title + ", alt=" + (Object)this.alt + ", subTitle=" + (Object)this.subTitle + ", largeScreen=" + this.largeScreen + ", desktop=" + this.desktop + ", tablet=" + this.tablet + ", mobile=" + this.mobile + ", order=" + (Object)this.order + ", isEnabled=" + (Object)this.isEnabled + ", _appUrl=" + (Object)this.appUrl + ", redirectUrl=" + this.redirectUrl + ", defaultImage=" + this.defaultImage + ", validFrom=" + (Object)this.validFrom + ", itemId=" + this.itemId + ", validTo=" + (Object)this.validTo + ", additiondata=" + this.additionalData + ", validityStatus=" + (Object)this.validityStatus + ')';
    }
}
